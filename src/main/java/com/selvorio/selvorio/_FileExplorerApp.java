/*
 * Application class for the whole process. It enables multidex before the app starts. In onCreate
 * it registers twelve ActiveAndroid model classes, records a static instance for getInstance(),
 * and creates a PrefManager. Later, callers get a Volley request queue, an LRU bitmap cache and an
 * ImageLoader, each built lazily on first use and shared app-wide. It also holds one Intent slot
 * for file attachments.
 */
package com.selvorio.selvorio;

import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.selvorio.selvorio._DB.AppPackageTable;
import com.selvorio.selvorio._DB.DesktopFolderAppTable;
import com.selvorio.selvorio._DB.FilesPathTable;
import com.selvorio.selvorio._DB.HiddenAppPackageTable;
import com.selvorio.selvorio._DB.RecentAppPackageTable;
import com.selvorio.selvorio._DB.ResponsesTable;
import com.selvorio.selvorio._DB.StartMenuAppPackageTable;
import com.selvorio.selvorio._DB.StartMenuAppsSectionTable;
import com.selvorio.selvorio._DB.StartMenuPlaySectionTable;
import com.selvorio.selvorio._DB.TaskBarAppPackageTable;
import com.selvorio.selvorio._DB.ThemeInfoTable;
import com.selvorio.selvorio._DB.WidgetIdsTable;
import com.selvorio.selvorio._background.LruBitmapCache;
import com.selvorio.selvorio._background.PrefManager;

public class _FileExplorerApp extends MultiDexApplication {

    public static final int THEME_WHITE = android.R.style.Theme_Holo_Light_NoActionBar;
    public static final String EXTRA_FOLDER = "net.appositedesigns.fileexplorer.extra.FOLDER";
    public static final String TAG = "_FileExplorerApp";
    public static final String EXTRA_SELECTED_BOOKMARK = "net.appositedesigns.fileexplorer.extra.SELECTED_BOOKMARK";
    public static final int REQ_PICK_BOOKMARK = 11;

    /**
     * Holds whatever Intent the last setFileAttachIntent call stored, and is null until then.
     */
    private Intent fileAttachIntent = null;

    public Intent getFileAttachIntent() {
        return fileAttachIntent;
    }

    public void setFileAttachIntent(Intent fileAttachIntent) {
        this.fileAttachIntent = fileAttachIntent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ActiveAndroid creates and maps tables only for the model classes listed here, so a new
        // table class must be added to this list.
        Configuration.Builder configurationBuilder = new Configuration.Builder(this);
        configurationBuilder.addModelClass(FilesPathTable.class);
        configurationBuilder.addModelClass(AppPackageTable.class);
        configurationBuilder.addModelClass(TaskBarAppPackageTable.class);
        configurationBuilder.addModelClass(StartMenuAppPackageTable.class);
        configurationBuilder.addModelClass(HiddenAppPackageTable.class);
        configurationBuilder.addModelClass(WidgetIdsTable.class);
        configurationBuilder.addModelClass(ThemeInfoTable.class);
        configurationBuilder.addModelClass(RecentAppPackageTable.class);
        configurationBuilder.addModelClass(DesktopFolderAppTable.class);
        configurationBuilder.addModelClass(ResponsesTable.class);
        configurationBuilder.addModelClass(StartMenuAppsSectionTable.class);
        configurationBuilder.addModelClass(StartMenuPlaySectionTable.class);
        ActiveAndroid.initialize(configurationBuilder.create());
        ActiveAndroid.initialize(this);
        // Until this line runs, getInstance() returns null, so nothing may call it before the
        // application's onCreate.
        mInstance = this;
        pref = new PrefManager(mInstance);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time the
        // database setup runs.
        MultiDex.install(this);
    }

    private PrefManager pref;


    public static synchronized _FileExplorerApp getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // Built with the application context, so the queue never holds a reference to an Activity.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public ImageLoader getImageLoader() {
        // Called first so mRequestQueue is non-null when the ImageLoader is built from the field
        // directly.
        getRequestQueue();
        if (mImageLoader == null) {
            // Makes sure mLruBitmapCache exists before it is passed to the ImageLoader
            // constructor.
            getLruBitmapCache();
            mImageLoader = new ImageLoader(this.mRequestQueue, mLruBitmapCache);
        }
        return this.mImageLoader;
    }

    public LruBitmapCache getLruBitmapCache() {
        if (mLruBitmapCache == null)
            mLruBitmapCache = new LruBitmapCache();
        return mLruBitmapCache;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Goes through the getter, so the first request creates the queue if needed.
        getRequestQueue().add(req);
    }

    private static _FileExplorerApp mInstance;


    private RequestQueue mRequestQueue;
    LruBitmapCache mLruBitmapCache;
    private ImageLoader mImageLoader;
}
