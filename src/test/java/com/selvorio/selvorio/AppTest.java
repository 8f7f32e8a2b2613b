/*
 * Checks the application class: the ActiveAndroid database it sets up, and the Volley request
 * queue and image loader it shares. The first test reads sqlite_master directly to list the
 * tables. The second serves a text body and a PNG from a MockWebServer, waits for both answers
 * with Run.until, and then confirms that the decoded bitmap is held in the LruBitmapCache.
 */
package com.selvorio.selvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.Cursor;
import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    @Test
    public void startCreatesATablePerModelClass() {
        // Robolectric builds the application class that the manifest names, so the cast works only
        // when that class is _FileExplorerApp, and getInstance must return that same object.
        _FileExplorerApp app = (_FileExplorerApp) RuntimeEnvironment.getApplication();
        assertSame(app, _FileExplorerApp.getInstance());
        List<String> tables = new ArrayList<>();
        // Only table names ending in Table are listed, sorted by name, so SQLite's own tables and
        // any others are left out.
        try (Cursor cursor = app.openOrCreateDatabase("Application.db", 0, null).rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name LIKE '%Table' ORDER BY name", null)) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        // One table per _DB model class, in alphabetical order; adding or renaming a model changes
        // this list.
        assertEquals(Arrays.asList("AppPackageTable", "DesktopFolderAppTable", "FilesPathTable",
                "HiddenAppPackageTable", "RecentAppPackageTable", "ResponsesTable", "StartMenuAppPackageTable",
                "StartMenuAppsSectionTable", "StartMenuPlaySectionTable", "TaskBarAppPackageTable",
                "ThemeInfoTable", "WidgetIdsTable"), tables);
    }

    @Test
    public void requestQueueAndImageLoaderAnswerFromServer() throws Exception {
        // Native graphics mode makes createBitmap and compress produce real PNG bytes.
        Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Buffer png = new Buffer();
        image.compress(Bitmap.CompressFormat.PNG, 100, png.outputStream());
        MockWebServer server = new MockWebServer();
        // MockWebServer answers requests in the order the responses were queued, whatever the
        // path, so the text request has to go first.
        server.enqueue(new MockResponse().setBody("hello"));
        server.enqueue(new MockResponse().setBody(png));
        server.start();
        _FileExplorerApp app = _FileExplorerApp.getInstance();
        List<Object> answers = new ArrayList<>();
        // The success and error listeners add to the same list, so either outcome makes its size
        // 1; the assert then tells them apart.
        app.addToRequestQueue(new StringRequest(server.url("/text").toString(), answers::add, answers::add));
        // Volley delivers responses on the main looper, so Run.until alternates real sleeps with
        // idling, for up to 500 rounds.
        Run.until(() -> answers.size() == 1);
        assertEquals("hello", answers.get(0));

        app.getImageLoader().get(server.url("/image.png").toString(), new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // ImageLoader can call onResponse first with a null bitmap when the image is not
                // cached, so only a real bitmap is counted.
                if (response.getBitmap() != null) {
                    answers.add(response.getBitmap());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                answers.add(error);
            }
        });
        Run.until(() -> answers.size() == 2);
        assertEquals(64, ((Bitmap) answers.get(1)).getWidth());
        // The delivered bitmap must be the same object as the first entry in the cache.
        assertSame(answers.get(1), app.getLruBitmapCache().snapshot().values().iterator().next());
        // Reached only when every assert above passes.
        server.shutdown();
    }
}
