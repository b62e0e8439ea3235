/*
 * Holds one shared BookApi proxy built from HttpHelper's Retrofit and exposes each server endpoint
 * as a method for the presenters. Most methods pass their arguments to the matching BookApi call
 * and return the Single with the decoded response envelope unchanged. getChapterInfo parses its
 * novel id from a string, and getHotSearch fixes the page size at 10. getBookChapters is the only
 * method that combines several calls: it walks the chapter list page by page until it reaches a
 * short page, then flattens the pages into BookChapterBean objects. The constructor is private, so
 * callers get the object through getInstance.
 */
package com.sylavia.reading.model.remote;

import com.sylavia.reading.model.bean.BookChapterBean;
import com.sylavia.reading.model.bean.BookShelfBean;
import com.sylavia.reading.model.bean.ChapterInfoBean;
import com.sylavia.reading.model.newbean.BannerBean;
import com.sylavia.reading.model.newbean.BaseBean;
import com.sylavia.reading.model.newbean.BookCategoryListBean;
import com.sylavia.reading.model.newbean.BookDetailBean;
import com.sylavia.reading.model.newbean.BookInfoBean;
import com.sylavia.reading.model.newbean.BookListIndexBean;
import com.sylavia.reading.model.newbean.ChapterListBean;
import com.sylavia.reading.model.newbean.GoodSelectBean;
import com.sylavia.reading.model.newbean.SuggestionBean;
import com.sylavia.reading.model.newbean.VersionBean;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.Retrofit;

public class Http {

    /**
     * Created on the first getInstance call. It is volatile so that a thread seeing a non-null
     * reference also sees the fields the constructor set.
     */
    private static volatile Http sInstance;
    private Retrofit mRetrofit;
    private BookApi mBookApi;

    /**
     * Builds the BookApi proxy once, so every later request reuses the same proxy and the Retrofit
     * setup behind it.
     */
    private Http() {
        mRetrofit = HttpHelper.getInstance().getRetrofit();
        mBookApi = mRetrofit.create(BookApi.class);
    }

    public static Http getInstance() {
        // Uses double-checked locking: the outer check skips the lock once the instance exists.
        // The lock object is the HttpHelper class, so the lock is shared with any code that
        // synchronizes on that class.
        if (sInstance == null) {
            synchronized (HttpHelper.class) {
                // Checked again inside the lock because a second thread may have passed the outer
                // check while the first was still building the instance; without this check two
                // instances could be created.
                if (sInstance == null)
                    sInstance = new Http();
            }
        }
        return sInstance;
    }

    /**
     * 分类书籍列表
     */
    public Single<BaseBean<BookCategoryListBean>> getCategoryBookList(int category, int page, int perpage,
                                                                      int isOver, int order, int type) {
        // The six arguments map one to one, in this order, onto BookApi.getCategoryBookList, with
        // isOver sent as is_over. The map returns its input unchanged, so the decoded BaseBean is
        // emitted as is and errors pass straight downstream.
        return mBookApi.getCategoryBookList(category, page, perpage, isOver, order, type)
                .map(new Function<BaseBean<BookCategoryListBean>, BaseBean<BookCategoryListBean>>() {
                    @Override

                    public BaseBean<BookCategoryListBean> apply(@NonNull BaseBean<BookCategoryListBean> categoryListBeanBaseBean) throws Exception {
                        return categoryListBeanBaseBean;
                    }
                });
    }

    /**
     * 排行榜列表 单个   排行榜单个页面
     */
    public Single<BaseBean<BookCategoryListBean>> getRankList(String sex, String time, String order, int page, int perpage) {
        // Sends sex, time and order as strings, with page and perpage, to the ranking endpoint;
        // the reply has the same BookCategoryListBean shape as the category list.
        return mBookApi.getRankIndex(sex, time ,order,page, perpage)
                .map(new Function<BaseBean<BookCategoryListBean>, BaseBean<BookCategoryListBean>>() {
                    @Override
                    public BaseBean<BookCategoryListBean> apply(@NonNull BaseBean<BookCategoryListBean> categoryListBeanBaseBean) throws Exception {
                        return categoryListBeanBaseBean;
                    }
                });
    }


    /**
     * 获取书籍详情
     */
    public Single<BaseBean<BookDetailBean>> getGetBookInfo(String id) {
        // The book id is a string here and is sent unchanged as the id query value.
        return mBookApi.getGetBookInfo(id)
                .map(new Function<BaseBean<BookDetailBean>, BaseBean<BookDetailBean>>() {
                    @Override
                    public BaseBean<BookDetailBean> apply(@NonNull BaseBean<BookDetailBean> bookDetailBeanBaseBean) throws Exception {
                        return bookDetailBeanBaseBean;
                    }
                });
    }
    /**
     * 获取章节目录
     */
    public Single<BaseBean<ChapterListBean>> getChapterList(int novelid, int page, int perpage) {
        // Fetches only one page of the chapter list; getBookChapters below walks all pages
        // instead.
        return mBookApi.getChapterList(novelid,page ,perpage)
                .map(new Function<BaseBean<ChapterListBean>, BaseBean<ChapterListBean>>() {
                    @Override
                    public BaseBean<ChapterListBean> apply(@NonNull BaseBean<ChapterListBean> chapterListBeanBaseBean) throws Exception {
                        return chapterListBeanBaseBean;
                    }
                });
    }

    /**
     * 获取同作者的书
     */
    public Single<BaseBean<BookCategoryListBean>> getSameAuthorNovel(String authorid  ) {
        // Takes no paging arguments; only the author id is sent.
        return mBookApi.getSameAuthorNovel(authorid)
                .map(new Function<BaseBean<BookCategoryListBean>, BaseBean<BookCategoryListBean>>() {
                    @Override
                    public BaseBean<BookCategoryListBean> apply(@NonNull BaseBean<BookCategoryListBean> categoryListBeanBaseBean) throws Exception {
                        return categoryListBeanBaseBean;
                    }
                });
    }
    /**
     * 获取推荐小说
     */
    public Single<BaseBean<BookCategoryListBean>> getRecommendNovel(String id ,String categoryid) {
        // Both id and categoryid are sent as strings, with no paging.
        return mBookApi.getRecommendNovel(id,categoryid)
                .map(new Function<BaseBean<BookCategoryListBean>, BaseBean<BookCategoryListBean>>() {
                    @Override
                    public BaseBean<BookCategoryListBean> apply(@NonNull BaseBean<BookCategoryListBean> categoryListBeanBaseBean) throws Exception {
                        return categoryListBeanBaseBean;
                    }
                });
    }

    //获取章节内容
    public Single<BaseBean<ChapterInfoBean>> getChapterInfo(String novelid,String chapterid) {
        // novelid is parsed before any request exists, so a null or non-numeric value throws
        // NumberFormatException right here instead of reaching the Single's error path; chapterid
        // stays a string.
        return mBookApi.getChapterInfo(Integer.valueOf(novelid),chapterid)
                .map(new Function<BaseBean<ChapterInfoBean>, BaseBean<ChapterInfoBean>>() {
                    @Override
                    public BaseBean<ChapterInfoBean> apply(@NonNull BaseBean<ChapterInfoBean> chapterInfoBeanBaseBean) throws Exception {
                        return chapterInfoBeanBaseBean;
                    }
                });
    }
    /**
     * 书单列表
     */
    public Single<BaseBean<BookListIndexBean>> getBookListIndex(int order, int page, int perpage) {
        // order chooses how the book list index is sorted; page and perpage pass through
        // unchanged.
        return mBookApi.getBookListIndex(order,page ,perpage)
                .map(new Function<BaseBean<BookListIndexBean>, BaseBean<BookListIndexBean>>() {
                    @Override
                    public BaseBean<BookListIndexBean> apply(@NonNull BaseBean<BookListIndexBean> bookListIndexBeanBaseBean) throws Exception {
                        return bookListIndexBeanBaseBean;
                    }
                });
    }

    /**
     * 书架目录
     */
    public Single<BaseBean<List<BookShelfBean>>>getBookShelfIndex(String ids) {
        // ids is sent unchanged as the ids query value. Any joining of several ids is up to the
        // caller.
        return mBookApi.getBookShelfIndex(ids)
                .map(new Function<BaseBean<List<BookShelfBean>>, BaseBean<List<BookShelfBean>>>() {
                    @Override
                    public BaseBean<List<BookShelfBean>> apply(@NonNull BaseBean<List<BookShelfBean>> listBaseBean) throws Exception {
                        return listBaseBean;
                    }
                });
    }


    /**
     * 获取书单详情
     */
    public Single<BaseBean<List<BookInfoBean>>> getBookListInfo(int id) {
        // Unlike getGetBookInfo, the id here is an int, and the reply is a plain list of
        // BookInfoBean.
        return mBookApi.getBookListInfo(id)
                .map(new Function<BaseBean<List<BookInfoBean>>, BaseBean<List<BookInfoBean>>>() {
                    @Override
                    public BaseBean<List<BookInfoBean>> apply(@NonNull BaseBean<List<BookInfoBean>> listBaseBean) throws Exception {
                        return listBaseBean;
                    }
                });
    }


    //————首页—————————————————————————————————————————————————————————————————————————————————————————————

    /**
     * 轮播图
     */
    public Single<BaseBean<List<BannerBean>>> getBanner() {
        // Takes no arguments; the envelope wraps a list of BannerBean.
        return mBookApi.getBanner()
                .map(new Function<BaseBean<List<BannerBean>>, BaseBean<List<BannerBean>>>() {
                    @Override
                    public BaseBean<List<BannerBean>> apply(@NonNull BaseBean<List<BannerBean>> listBaseBean) throws Exception {
                        return listBaseBean;
                    }
                });
    }
    /**
     * 首页--小说推荐
     */
    public Single<BaseBean<List<GoodSelectBean>>> getIndex() {
        // The reply is a list of GoodSelectBean, one per category, each with its own book list.
        return mBookApi.getIndex()
                .map(new Function<BaseBean<List<GoodSelectBean>>, BaseBean<List<GoodSelectBean>>>() {
                    @Override
                    public BaseBean<List<GoodSelectBean>> apply(@NonNull BaseBean<List<GoodSelectBean>> listBaseBean) throws Exception {
                        return listBaseBean;
                    }
                });
    }

    /**
     * 搜索小说
     */
    public Single<BaseBean<BookCategoryListBean>> getSearch(String keywords, int page, int perpage) {
        // keywords is passed as given, and Retrofit URL-encodes it as the keywords query value.
        return mBookApi.getSearch(keywords, page,perpage)
                .map(new Function<BaseBean<BookCategoryListBean>, BaseBean<BookCategoryListBean>>() {
                    @Override
                    public BaseBean<BookCategoryListBean> apply(@NonNull BaseBean<BookCategoryListBean> categoryListBeanBaseBean) throws Exception {
                        return categoryListBeanBaseBean;
                    }
                });
    }


    /**
     * 热搜
     */
    public Single<BaseBean<BookCategoryListBean>> getHotSearch(int page) {
        // The caller chooses only the page; the page size is always 10.
        return mBookApi.getHotSearch(page,10)
                .map(new Function<BaseBean<BookCategoryListBean>, BaseBean<BookCategoryListBean>>() {
                    @Override
                    public BaseBean<BookCategoryListBean> apply(@NonNull BaseBean<BookCategoryListBean> categoryListBeanBaseBean) throws Exception {
                        return categoryListBeanBaseBean;
                    }
                });
    }
    //反馈
    public Single<BaseBean<SuggestionBean>> getFeedback(String novelid ,String content ) {
        // This is a POST, but novelid and content travel as URL query parameters because BookApi
        // marks them @Query.
        return mBookApi.getFeedback(novelid,content)
                .map(new Function<BaseBean<SuggestionBean>, BaseBean<SuggestionBean>>() {
                    @Override
                    public BaseBean<SuggestionBean> apply(@NonNull BaseBean<SuggestionBean> suggestionBeanBaseBean) throws Exception {
                        return suggestionBeanBaseBean;
                    }
                });
    }

    /**
     * 更新版本
     */
    public Single<BaseBean<VersionBean>> getVersion(int os,String version) {
        // Also a POST with query parameters: os as an int code and version as a string.
        return mBookApi.getVersion(os,version)
                .map(new Function<BaseBean<VersionBean>, BaseBean<VersionBean>>() {
                    @Override
                    public BaseBean<VersionBean> apply(@NonNull BaseBean<VersionBean> versionBeanBaseBean) throws Exception {
                        return versionBeanBaseBean;
                    }
                });
    }


    /**
     * Requests pages 1, 2, 3 and so on, 100 chapters each, one at a time, because concatMap
     * subscribes to the next page only after the previous one finishes. takeUntil lets the short
     * page through and then stops, so 250 chapters take pages of 100, 100 and 50, while exactly
     * 200 chapters need a third, empty page. Each chapter becomes a BookChapterBean tagged with
     * bookId, and toList emits them in page order. A non-numeric bookId, a failed page, or null
     * data or a null list fails the whole Single with no partial result.
     */
    public Single<List<BookChapterBean>> getBookChapters(String bookId) {
        // 整本书的目录: 逐页请求, 某页不足 100 条即为最后一页
        return Flowable.range(1, Integer.MAX_VALUE)
                .concatMap(page -> mBookApi.getChapterList(Integer.valueOf(bookId), page, 100).toFlowable())
                .takeUntil(bean -> bean.getData().getList().size() < 100)
                .concatMapIterable(bean -> bean.getData().getList())
                .map(chapter -> new BookChapterBean(bookId, String.valueOf(chapter.getChapterid()), chapter.getChaptername()))
                .toList();
    }
}
