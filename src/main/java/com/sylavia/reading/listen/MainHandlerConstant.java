/*
 * Integer message codes for a Handler, covering printing, text selection changes, initialization
 * success, and speech start and finish.
 */
package com.sylavia.reading.listen;

/**
 * Handler 参数常量类
 */
public interface MainHandlerConstant {
    int PRINT = 0;
    int UI_CHANGE_INPUT_TEXT_SELECTION = 1;
    int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;
    int INIT_SUCCESS = 2;
    int SPEECH_START = 101;
    int SPEECH_FINISH = 102;
}
