/*
 * Keeps the whole shelf as one list under a single Hawk key, read in full and written in full on
 * every change. Lookups and removals match on _id, and the list stays ordered by most recent save.
 * Reads never return null, because a missing key yields an empty list.
 */
package com.sylavia.reading.model.local;

import com.orhanobut.hawk.Hawk;
import com.sylavia.reading.model.bean.CollBookBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架上的书, 以 List<CollBookBean> 存在 Hawk 中, 最新加入的在前
 */
public class BookRepository {
    private static final String KEY_COLL_BOOKS = "collBooks";
    private static volatile BookRepository sInstance;

    /**
     * Double-checked locking on a volatile field, so racing threads still create only one
     * instance.
     */
    public static BookRepository getInstance() {
        if (sInstance == null) {
            synchronized (BookRepository.class) {
                if (sInstance == null) {
                    sInstance = new BookRepository();
                }
            }
        }
        return sInstance;
    }

    public List<CollBookBean> getCollBooks() {
        return Hawk.get(KEY_COLL_BOOKS, new ArrayList<>());
    }

    /**
     * Linear scan in shelf order; returns null when no book has that id.
     */
    public CollBookBean getCollBook(String id) {
        for (CollBookBean bean : getCollBooks()) {
            if (bean.get_id().equals(id)) {
                return bean;
            }
        }
        return null;
    }

    //同 id 的书被替换并移到最前
    public void saveCollBook(CollBookBean bean) {
        // The change is stored only by Hawk.put, e.g. [A, B, C] after saving a new B becomes [B',
        // A, C].
        List<CollBookBean> books = getCollBooks();
        remove(books, bean.get_id());
        books.add(0, bean);
        Hawk.put(KEY_COLL_BOOKS, books);
    }

    public void deleteCollBook(CollBookBean bean) {
        List<CollBookBean> books = getCollBooks();
        remove(books, bean.get_id());
        Hawk.put(KEY_COLL_BOOKS, books);
    }

    public void deleteAll() {
        // Removes the key, so the next getCollBooks returns an empty list.
        Hawk.delete(KEY_COLL_BOOKS);
    }

    private void remove(List<CollBookBean> books, String id) {
        // Walks backwards so that removing index i does not shift the next unchecked element, and
        // removes every match, not only the first.
        for (int i = books.size() - 1; i >= 0; i--) {
            if (books.get(i).get_id().equals(id)) {
                books.remove(i);
            }
        }
    }
}
