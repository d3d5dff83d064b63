// Stand-in for Android's MediaStore provider (authority "media"), which Robolectric lacks. Its rows
// are the files on disk under the external storage folder: images for .../images/media, every
// file for .../file, on any volume ("external", "external_primary"). Ids are given to paths as
// they are first seen. It inserts (a new empty file under relative_path/_display_name), opens,
// queries (columns _id and _data; selection null or "_data=?"; sort by date_modified), updates
// (nothing to change on disk: is_pending has no meaning here) and deletes (the files), and
// answers MediaStore's createWriteRequest/createDeleteRequest with a PendingIntent that changes
// nothing by itself.
// Tests register it: Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
package com.android.providers.media;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
    private final Map<String, Long> idsByPath = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        List<File> rows = rows(uri, null, null);
        return rows.isEmpty() ? null : mimeType(rows.get(0));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString("_display_name");
        String relativePath = values.getAsString("relative_path");
        File folder = new File(root(), relativePath != null ? relativePath : Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File file = new File(folder, name);
        for (int n = 1; file.exists(); n++) {
            int dot = name.lastIndexOf('.');
            String base = dot < 0 ? name : name.substring(0, dot);
            file = new File(folder, base + " (" + n + ")" + (dot < 0 ? "" : name.substring(dot)));
        }
        try {
            if (!file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(uri, idOf(file));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<File> rows = rows(uri, null, null);
        if (rows.isEmpty()) {
            throw new FileNotFoundException("No media row for " + uri);
        }
        return ParcelFileDescriptor.open(rows.get(0), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<File> rows = rows(uri, selection, selectionArgs);
        // Only a date_modified order is applied, and any other sortOrder leaves paths in name
        // order; MediaStore sorts by any column.
        if (sortOrder != null && sortOrder.trim().startsWith("date_modified")) {
            rows.sort(Comparator.comparingLong(File::lastModified));
            if (sortOrder.toUpperCase().endsWith("DESC")) {
                Collections.reverse(rows);
            }
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (File file : rows) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Every projected column but _id gets the absolute path, unlike MediaStore, which
                // returns each column's own value.
                row[i] = "_id".equals(projection[i]) ? (Object) idOf(file) : file.getAbsolutePath();
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and only counts the matching rows, whereas MediaStore writes the given
        // values.
        return rows(uri, selection, selectionArgs).size();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (File file : rows(uri, selection, selectionArgs)) {
            if (file.delete()) {
                idsByPath.remove(file.getAbsolutePath());
                count++;
            }
        }
        return count;
    }

    /** MediaStore.createWriteRequest / createDeleteRequest: the request the user would answer. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Intent intent = new Intent(method);
        ClipData uris = extras != null ? extras.getParcelable("clip_data") : null;
        if (uris != null) {
            intent.setClipData(uris);
        }
        Bundle result = new Bundle();
        // This PendingIntent launches nothing real; MediaStore's opens a system dialog where the
        // user grants the request.
        result.putParcelable("result", PendingIntent.getActivity(getContext(), method.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    private static File root() {
        return Environment.getExternalStorageDirectory();
    }

    /** The rows a uri (with or without an id) and a selection ("_data=?" or none) name. */
    private List<File> rows(Uri uri, String selection, String[] selectionArgs) {
        List<String> segments = uri.getPathSegments();
        boolean images = "images".equals(segments.get(1));
        // Any non-null selection is taken as _data=? with its first argument as the path;
        // MediaStore parses the selection as SQL.
        String path = selection != null ? selectionArgs[0] : null;
        Long id = segments.size() == (images ? 4 : 3) ? Long.valueOf(segments.get(segments.size() - 1)) : null;
        List<File> found = new ArrayList<>();
        collect(root(), images, found);
        List<File> rows = new ArrayList<>();
        for (File file : found) {
            if ((path == null || path.equals(file.getAbsolutePath())) && (id == null || id == idOf(file))) {
                rows.add(file);
            }
        }
        return rows;
    }

    private static void collect(File folder, boolean imagesOnly, List<File> out) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, imagesOnly, out);
            } else if (!imagesOnly || mimeType(child) != null) {
                out.add(child);
            }
        }
    }

    private long idOf(File file) {
        String path = file.getAbsolutePath();
        Long id = idsByPath.get(path);
        if (id == null) {
            // Ids are handed out from 1 per provider instance, and a path seen again after a
            // delete gets a new id; MediaStore keeps ids in its database.
            id = nextId++;
            idsByPath.put(path, id);
        }
        return id;
    }

    /** The image MIME type of a file by its extension, or null for a file that is no image. */
    private static String mimeType(File file) {
        String name = file.getName().toLowerCase();
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".webp")) {
            return "image/webp";
        }
        return null;
    }
}
