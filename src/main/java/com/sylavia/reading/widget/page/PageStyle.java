/*
 * Pairs a font colour with a background colour for the reading page; PageView reads both on every
 * draw.
 */
package com.sylavia.reading.widget.page;

/**
 * 页面背景与字体颜色; 顺序即设置里色块的顺序, NIGHT 为夜间模式 (不作色块)
 */
public enum PageStyle {
    BG_0(0xFF2C2C2C, 0xFFCEC29C),
    BG_1(0xFF2F332D, 0xFFCCEBCC),
    BG_2(0xFF92918C, 0xFFAAAAAA),
    BG_3(0xFF383429, 0xFFD1CEC5),
    BG_4(0xFF627176, 0xFF001C27),
    NIGHT(0xFF8C8C8C, 0xFF1C1C1C);

    private final int fontColor;
    private final int bgColor;

    /**
     * The first argument is the font colour and the second is the background, in the same order as
     * the constants above.
     */
    PageStyle(int fontColor, int bgColor) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getBgColor() {
        return bgColor;
    }
}
