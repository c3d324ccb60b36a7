/*
 * Keeps one shared SQLite database holding three ORMLite tables, for favorites, viewed news items
 * and search entries, and offers insert, query, update and delete helpers for each. Callers get
 * the single instance through getInstance, whose double-checked lock on the class also guards the
 * lazy creation of the three DAOs. News items store their picture and thumbnail URL lists as
 * comma-joined strings, written by join on insert and split back on query. A static map of change
 * listeners, keyed by a class simple name, is notified when a search entry is inserted. releaseAll
 * closes the databases, clears the listeners and drops the instance, so the next getInstance
 * builds a fresh one.
 */
package com.zalmelio.connotations.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.zalmelio.adlibrary.bean.FavoriteBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.SearchDBBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

//管理所有表
public class DBHelper extends OrmLiteSqliteOpenHelper {
    /**
     * 数据库名
     */
    public static final String DB_NAME="duanzi12";
    /**
     * 数据库版本号
     */
    public static final int VERSION=12;
    private static final String TAG=DBHelper.class.getName();
    /**
     * getInstance reads this once into a local. It is volatile so that a fully built helper is
     * visible to other threads after the unlocked first check. releaseAll sets it back to null.
     */
    public static volatile DBHelper dbHelper;
    private RuntimeExceptionDao<FavoriteBean, Integer> favoriteDao = null;
    private RuntimeExceptionDao<NewsItemBean, Integer> historyDao = null;
    private RuntimeExceptionDao<SearchDBBean, Integer> searchDBDao = null;
    /**
     * Static, so registrations outlive any one helper instance until releaseAll clears them. There
     * is one listener per key, and a second setListener with the same key replaces the first.
     */
    private static HashMap<String,DBChangeListener> listeners=new HashMap<>();

    public  DBHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }
    /**
     * Always opens the database named by DB_NAME at VERSION. Raising VERSION triggers onUpgrade,
     * which wipes all three tables.
     */
    public  DBHelper(Context context){
        this(context,DB_NAME,null,VERSION);
    }
    /**
     * The first check runs without locking. The second check, inside the lock, stops two threads
     * that both saw null from each building a helper. Once an instance exists, the context passed
     * on later calls is ignored.
     */
    public static DBHelper getInstance(Context context){
        DBHelper helper=dbHelper;
        if (helper==null){
            synchronized (DBHelper.class){
                helper=dbHelper;
                if (helper==null){
                    helper=new DBHelper(context);
                    dbHelper=helper;
                }
            }
        }
        return helper;
    }

    /**
     *  设置数据监听
     * @param cls
     * @param listener
     */
    public void setListener(Class cls,DBChangeListener listener){
        // Keys by simple name, the same form notifyDBChanged is given, so a listener registered
        // under SearchDBBean is found when a search entry is inserted.
        setListener(cls.getSimpleName(),listener);
    }
    public void setListener(String cls,DBChangeListener listener){
        // A null listener is skipped rather than stored, so passing null cannot remove an existing
        // registration.
        if (listener!=null){
           listeners.put(cls,listener);
        }
    }

    /**
     * 移除数据监听
     * @param cls
     */
    public void removeListner(Class cls){
        removeListner(cls.getSimpleName());
    }
    public void removeListner(String cls){
        if (listeners!=null){
            listeners.remove(cls);
        }
    }
    //创建数据库
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource source) {
        // The three tables are created in order. An exception stops the sequence and is printed
        // and logged, not rethrown.
        try {
            TableUtils.createTable(connectionSource, FavoriteBean.class);
            TableUtils.createTable(connectionSource, NewsItemBean.class);
            TableUtils.createTable(connectionSource, SearchDBBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("初始化数据库失败" + e);
            Log.e(TAG, "Creat table error!!!");
        }
    }

    //更新数据库
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource source, int oldVersion, int newVersion) {
        // Any version change drops all three tables, with the flag telling ORMLite to ignore
        // errors such as a missing table, and then rebuilds them through onCreate. Stored
        // favorites, news items and searches are therefore discarded rather than migrated.
        try {
            TableUtils.dropTable(connectionSource, FavoriteBean.class, true);
            TableUtils.dropTable(connectionSource, NewsItemBean.class, true);
            TableUtils.dropTable(connectionSource, SearchDBBean.class, true);
            onCreate(sqLiteDatabase, source);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Upgrade table error!!!");
        }
    }

    /**
     * 获取FavoriteBeanDao
     *
     * @return
     */
    public RuntimeExceptionDao<FavoriteBean, Integer> getFavoriteBeanDao() {
        // Same double-checked pattern as getInstance, sharing the class lock.
        // getRuntimeExceptionDao wraps SQL errors in runtime exceptions, which is why most callers
        // below catch Exception.
        if (favoriteDao == null) {
            synchronized (DBHelper.class) {
                if (favoriteDao == null) {
                    favoriteDao = getRuntimeExceptionDao(FavoriteBean.class);
                }
            }

        }
        return favoriteDao;
    }

    /**
     * 获取HistoryBeanDao
     *
     * @return
     */
    public RuntimeExceptionDao<NewsItemBean, Integer> getNewsItemDao() {
        // Built lazily under the same class lock as the other DAO getters.
        if (historyDao == null) {
            synchronized (DBHelper.class) {
                if (historyDao == null) {
                    historyDao = getRuntimeExceptionDao(NewsItemBean.class);
                }
            }

        }
        return historyDao;
    }

    /**
     * 获取SearchDBDao
     * @return
     */
    public RuntimeExceptionDao<SearchDBBean, Integer> getSearchDBDao() {
        if (searchDBDao == null) {
            synchronized (DBHelper.class) {
                if (searchDBDao == null) {
                    searchDBDao = getRuntimeExceptionDao(SearchDBBean.class);
                }
            }

        }
        return searchDBDao;
    }

    /**
     * 数据库对外接口
     *
     * @param bean
     */
    public void insertNewsItemBean(NewsItemBean bean) {
        // A null bean is ignored.
        if (bean != null) {
            try {
                // The list fields are flattened into comma-joined columns before saving. A null
                // list becomes "", and ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg".
                bean.setUrls(join(bean.getPicUrls(), ","));
                bean.setThumbnailUrls(join(bean.getThumbnailPicUrls(), ","));
                RuntimeExceptionDao<NewsItemBean, Integer> dao = getNewsItemDao();
                // Works as an upsert keyed on newsId: an existing row with that newsId is updated
                // in place, otherwise a new row is created.
                List<NewsItemBean> list = dao.queryForEq("newsId", bean.getNewsId());
                // The timestamp is refreshed on both paths, so re-inserting an item moves it to
                // the top of queryNewsItemBeans, which sorts by this value.
                bean.setUpdateTime(System.currentTimeMillis());
                if (list != null && !list.isEmpty()) {
                    // the row is found by its generated id
                    bean.setId(list.get(0).getId());
                    dao.update(bean);
                } else {
                    dao.create(bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns all stored news items newest first, with their URL lists rebuilt from the joined
     * columns. If the query throws, the empty list created here is returned. If the DAO returns
     * null, null is returned.
     */
    public List<NewsItemBean> queryNewsItemBeans() {
        List<NewsItemBean> list = new ArrayList<>();
        try {
            list = getNewsItemDao().queryForAll();
            if (list != null) {
                for (NewsItemBean bean : list) {
                    String url = bean.getUrls();
                    String thumbnailUrl = bean.getThumbnailUrls();
                    // An empty column leaves the bean's list field untouched. Otherwise
                    // "a.jpg,b.jpg" splits back into a two-element fixed-size list from
                    // Arrays.asList, so callers cannot add or remove entries.
                    if (!TextUtils.isEmpty(url)) {
                        List<String> picUrls = Arrays.asList(url.split(","));
                        bean.setPicUrls(picUrls);
                    }

                    if (!TextUtils.isEmpty(thumbnailUrl)) {
                        List<String> thumbnailPicUrl = Arrays.asList(thumbnailUrl.split(","));
                        bean.setThumbnailPicUrls(thumbnailPicUrl);
                    }
                }
                Collections.sort(list, new Comparator<NewsItemBean>() {
                    @Override
                    public int compare(NewsItemBean lhs, NewsItemBean rhs) {
                        // The arguments are swapped so that a later updateTime sorts first.
                        // Long.compare avoids the overflow that subtracting two longs could cause.
                        return Long.compare(rhs.getUpdateTime(), lhs.getUpdateTime());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 删除某个历史纪录
     *
     * @param bean
     */
    public void deleteNewsItemBean(NewsItemBean bean) {
        if (bean != null) {
            try {
                RuntimeExceptionDao<NewsItemBean, Integer> dao = getNewsItemDao();
                // ORMLite deletes by the bean's id, so the bean must carry the id of a stored row,
                // as beans from queryNewsItemBeans do.
                dao.delete(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void insertSearchDBBean(SearchDBBean bean) {
        try {
            RuntimeExceptionDao<SearchDBBean, Integer> dao = getSearchDBDao();
            // Each call creates a new row, even for a repeated search. It then notifies the
            // listener registered under "SearchDBBean". If create throws, no notification is sent.
            dao.create(bean);
            notifyDBChanged(SearchDBBean.class.getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索
     *
     * @return
     */
    public List<SearchDBBean> querySearchDBBean() {
        // Same shape as queryNewsItemBeans: newest createTime first, an empty list on exception,
        // and null passed through if the DAO returns null.
        List<SearchDBBean> searchBeans = new ArrayList<>();
        try {
            RuntimeExceptionDao<SearchDBBean, Integer> dao = getSearchDBDao();
            searchBeans = dao.queryForAll();
            if (searchBeans == null) {
                return searchBeans;
            }
            Collections.sort(searchBeans, new Comparator<SearchDBBean>() {
                @Override
                public int compare(SearchDBBean o1, SearchDBBean o2) {
                    return Long.compare(o2.getCreateTime(), o1.getCreateTime());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchBeans;
    }

    /**
     * 删除整个搜索条目
     */
    public void deleteAllSearchDBBean() {
        try {
            RuntimeExceptionDao<SearchDBBean, Integer> dao = getSearchDBDao();
            // Loads every row and deletes that collection. No listener is notified here.
            List<SearchDBBean> searchBeans = dao.queryForAll();
            dao.delete(searchBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 插入收藏
     */
    public void insertFavoriteBean(FavoriteBean bean) {
        try {
            RuntimeExceptionDao<FavoriteBean, Integer> dao = getFavoriteBeanDao();
            // A failure is printed and swallowed, so callers cannot tell whether the favorite was
            // stored.
            dao.create(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertFavoriteBean(List<FavoriteBean> beans) {
        try {
            RuntimeExceptionDao<FavoriteBean, Integer> dao = getFavoriteBeanDao();
            // Any exception is discarded without even being printed.
            dao.create(beans);
        } catch (Exception e) {
        }
    }

    /**
     * 删除收藏,根据id删除
     */
    public void deleteFavoriteBean(FavoriteBean bean) {
        // The favorite delete, update and lookup helpers do not catch exceptions, so a database
        // error reaches the caller as a runtime exception.
        RuntimeExceptionDao<FavoriteBean, Integer> dao = getFavoriteBeanDao();
        dao.delete(bean);
    }

    /**
     * 删除收藏,根据id删除
     */
    public void deleteFavoriteBean(List<FavoriteBean> beans) {
        RuntimeExceptionDao<FavoriteBean, Integer> dao = getFavoriteBeanDao();
        // Deletes row by row. A null list throws NullPointerException in the loop.
        for (FavoriteBean bean : beans) {
            dao.delete(bean);
        }
    }

    /**
     * 更新收藏
     */
    public void updateFavoriteBean(FavoriteBean bean) {
        RuntimeExceptionDao<FavoriteBean, Integer> dao = getFavoriteBeanDao();
        dao.update(bean);
    }

    /**
     * 查询收藏
     */
    public List<FavoriteBean> queryFavoriteBeans() {
        List<FavoriteBean> beans = new ArrayList<>();
        try {
            RuntimeExceptionDao<FavoriteBean, Integer> dao = getFavoriteBeanDao();
            beans = dao.queryForAll();
            if (beans == null) {
                return beans;
            }
            Collections.sort(beans, new Comparator<FavoriteBean>() {
                @Override
                public int compare(FavoriteBean o1, FavoriteBean o2) {
                    // Newest favorite time first.
                    return Long.compare(o2.getTime(), o1.getTime());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beans;
    }

    /**
     * Returns the first row whose vid column equals the argument, or null when none matches.
     */
    public FavoriteBean queryFavoriteBeanFromVid(String vid) {
        RuntimeExceptionDao<FavoriteBean, Integer> dao = getFavoriteBeanDao();
        List<FavoriteBean> list = dao.queryForEq("vid", vid);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
    public List<FavoriteBean> queryFavoriteBeanFromCvid(String cvid) {
        RuntimeExceptionDao<FavoriteBean, Integer> dao = getFavoriteBeanDao();
        // Matches the argument against the cid column and returns every matching favorite.
        List<FavoriteBean> list = dao.queryForEq("cid", cvid);
        return  list;
    }

    /**
     *  通知数据监听
     * @param classSimpleName
     */
    private  void notifyDBChanged(String classSimpleName){
        // A null or empty name returns without notifying. Otherwise the registered key equal to
        // the name gets onDBChanged, and since map keys are unique, at most one listener fires.
        if (TextUtils.isEmpty(classSimpleName))return;
        for(String key:listeners.keySet()){
            if(key!=null&&listeners.get(key)!=null) {
                if(classSimpleName.equals(key)){
                    listeners.get(key).onDBChanged();
                }
            }
        }
    }

    /**
     * 工具方法
     * @param collection
     * @param seperator
     * @return
     */
    public String join(Collection collection,  String seperator) {
        if(collection == null) {
            return "";
        } else {
            Iterator iterator = collection.iterator();
            return join(iterator, seperator);
        }
    }

    /**
     * An empty iterator gives "", ["x"] gives "x" with no separator, and ["x","y","z"] with ","
     * gives "x,y,z". The first element goes through toString while later ones go through
     * StringBuilder.append, so a null first element throws but a later null is written as "null".
     */
    public String join(Iterator iterator,  String seperator) {
        if(!iterator.hasNext()) {
            return "";
        } else {
            String first = iterator.next().toString();
            if(!iterator.hasNext()) {
                return first;
            } else {
                StringBuilder builder = new StringBuilder(64);
                builder.append(first);

                while(iterator.hasNext()) {
                    builder.append(seperator);
                    builder.append(iterator.next());
                }

                return builder.toString();
            }
        }
    }

    /**
     * Acts on the shared instance rather than this object. It closes the readable and then the
     * writable database handles, clears all listeners, releases the helper through
     * OpenHelperManager, and nulls the singleton so the next getInstance opens a new helper.
     */
    public void releaseAll(){
        if(dbHelper!= null) {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            if(database != null){
                database.close();
            }
            database = dbHelper.getWritableDatabase();
            if(database != null){
                database.close();
            }
            if(listeners!=null){
                listeners.clear();
            }
            OpenHelperManager.releaseHelper();
            dbHelper = null;
        }
    }

    /**
     * Callback run by notifyDBChanged when the class name it was registered under is notified.
     */
    public interface DBChangeListener{
        void onDBChanged();
    }

}
