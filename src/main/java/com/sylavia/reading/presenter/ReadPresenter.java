/*
 * Loads a book's table of contents and downloads chapter text for the reading view. Both paths
 * send requests through Http, pass the stream through RxUtils.toSimpleSingle and register it with
 * addDisposable. Results and failures come back as ReadContract.View calls.
 */
package com.sylavia.reading.presenter;

import com.sylavia.reading.model.remote.Http;
import com.sylavia.reading.presenter.contract.ReadContract;
import com.sylavia.reading.ui.base.RxPresenter;
import com.sylavia.reading.utils.BookManager;
import com.sylavia.reading.utils.LogUtils;
import com.sylavia.reading.utils.RxUtils;
import com.sylavia.reading.widget.page.TxtChapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class ReadPresenter extends RxPresenter<ReadContract.View> implements ReadContract.Presenter {

    /**
     * 获取目录
     */
    @Override
    public void loadCategory(String bookId) {
        addDisposable(Http.getInstance().getBookChapters(bookId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(chapters -> {
                    mView.showCategory(chapters);
                    mView.complete();
                }, e -> {
                    mView.showError();
                    LogUtils.e(e);
                })
        );
    }

    /**
     * 下载未缓存的章节, 在 io 线程写入 BookManager 的文件, 每写完一章 finishChapter
     */
    @Override
    public void loadChapter(String bookId, List<TxtChapter> bookChapterList) {
        // An empty list sends no request and triggers no view callback.
        for (TxtChapter chapter : bookChapterList) {
            // The cache is checked by book id and chapter title, not by link.
            if (BookManager.isChapterCached(bookId, chapter.getTitle())) continue;
            // One independent request per uncached chapter, so finishChapter or errorChapter fires
            // once per chapter, in completion order rather than necessarily in list order.
            addDisposable(Http.getInstance().getChapterInfo(bookId, chapter.getLink())
                    .map(info -> {
                        byte[] bytes = info.getData().getContent().getBytes(StandardCharsets.UTF_8);
                        File file = BookManager.getBookFile(bookId, chapter.getTitle());
                        file.getParentFile().mkdirs();
                        // try-with-resources closes the stream even if write throws; the
                        // IOException then reaches the error callback.
                        try (OutputStream out = new FileOutputStream(file)) {
                            out.write(bytes);
                        }
                        return file;
                    })
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(file -> mView.finishChapter(), e -> {
                        mView.errorChapter();
                        LogUtils.e(e);
                    })
            );
        }
    }
}
