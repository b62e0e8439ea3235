package com.sylavia.reading.model.remote;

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

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit 接口定义
 */
public interface BookApi {

    /**
     * 轮播图
     */
    @GET("App/Index/GetBanner")
    Single<BaseBean<List<BannerBean>>> getBanner();

    /**
     * 首页--小说
     */
    @GET("App/Index/Index")
    Single<BaseBean<List<GoodSelectBean>>> getIndex();

    /**
     * 搜索小说
     */
    @GET("App/Novel/Search")
    Single<BaseBean<BookCategoryListBean>> getSearch(@Query("keywords") String keywords, @Query("page") int page, @Query("perpage") int perpage);

    /**
     * 热搜
     */
    @GET("App/Novel/GetHotSearch")
    Single<BaseBean<BookCategoryListBean>> getHotSearch(@Query("page") int page, @Query("perpage") int perpage);
    /**
     * 小说反馈
     */
    @POST("App/Novel/Feedback")
    Single<BaseBean<SuggestionBean>> getFeedback(@Query("novelid") String novelid, @Query("content") String content);
    /**
     * 版本更新
     */
    @POST("App/Index/GetVersion")
    Single<BaseBean<VersionBean>> getVersion(@Query("os") int os, @Query("version") String version);

    /**
     * 榜单
     */
    @GET("App/Rank/Index")
    Single<BaseBean<BookCategoryListBean>> getRankIndex(@Query("sex") String sex, @Query("time") String time, @Query("order") String order,
                                                        @Query("page") int page, @Query("perpage") int perpage);

    //分类书籍列表
    @GET("App/Novel/GetBookList")
    Single<BaseBean<BookCategoryListBean>> getCategoryBookList(@Query("category") int category,
                                                           @Query("page") int page, @Query("perpage") int perpage, @Query("is_over") int is_over,
                                                           @Query("order") int order, @Query("type") int type);

    /**
     * 获取书籍详情
     * @param id bookId
     * @return book
     */
    @GET("App/Novel/GetBookInfo")
    Single<BaseBean<BookDetailBean>> getGetBookInfo(@Query("id") String id);

    /**
     * 获取章节目录
     * @return chapterList
     */
    @GET("App/Novel/GetChapterList")
    Single<BaseBean<ChapterListBean>> getChapterList(@Query("novelid") int novelid,@Query("page") int page, @Query("perpage") int perpage);


    /**
     * 获取同作者的书-----返回值与分类列表一致， 只是分页这里不用传
     */
    @GET("App/Novel/GetSameAuthorNovel")
    Single<BaseBean<BookCategoryListBean>> getSameAuthorNovel(@Query("authorid") String authorid);



    /**
     * 获取小说推荐-----返回值与分类列表一致， 只是分页这里不用传
     */
    @GET("App/Novel/GetRecommendNovel")
    Single<BaseBean<BookCategoryListBean>> getRecommendNovel(@Query("id") String id ,@Query("categoryid") String categoryid);


    /**
     * 获取章节内容
     * @param novelid 小说Id
     * @param chapterid 章节Id
     * @return ChapterInfo
     */
    @GET("App/Novel/GetChapterInfo")
    Single<BaseBean<ChapterInfoBean>> getChapterInfo(@Query("novelid") int novelid, @Query("chapterid") String chapterid);

    //————书单——————————

    /**
     * 书单首页
     * @param order 首页书单排序
     */
    @GET("App/Booklist/Index")
    Single<BaseBean<BookListIndexBean>> getBookListIndex(@Query("order") int order, @Query("page") int page, @Query("perpage") int perpage);


  /** 书单详情
   * */
    @GET("App/Booklist/Info")
    Single<BaseBean<List<BookInfoBean>>> getBookListInfo(@Query("id") int id);

    /** 书架目录
     * */
    @GET("App.Novel.GetChapters")
    Single<BaseBean<List<BookShelfBean>>> getBookShelfIndex(@Query("ids") String idx);




}
