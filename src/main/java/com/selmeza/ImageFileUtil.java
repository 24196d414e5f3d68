/*
 * Saves bitmaps to a folder named by a relative path and manages files there. Each method resolves
 * that path the same way: under the external storage root when it is mounted writable, otherwise
 * as an app-private directory from Context.getDir. The save methods compress the bitmap in memory,
 * replace any existing file, record the outcome in the static lastSavedPath, and may recycle the
 * bitmap. The timestamped and numbered variants build the file name and then delegate to
 * saveBitmap.
 */
package com.selmeza;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageFileUtil {
	public static String lastSavedPath;
	String  fileName;
	String fileExtension;
	
	static String timeStamp;
	static int sequence = 1;
	
	public static String buildFilePath(Context context, String fileName, String fileExtension, String relPath) {
		File file;
		// getDir creates the private directory if it is absent, and mkdirs below covers the
		// external case.
		if (isStorageWritable()) {
			String rootPath = Environment.getExternalStorageDirectory().getPath();
			file = new File(rootPath, relPath);
		} else {
			ContextWrapper cw = new ContextWrapper(context);
			file = cw.getDir(relPath, Context.MODE_PRIVATE);
		}
		if (!file.exists())
			file.mkdirs();
		// Yields dir + '/' + name + '.' + ext, for example a relPath of photos, name shot and ext
		// jpg give .../photos/shot.jpg.
		return file.getAbsolutePath() + '/' + fileName + '.' + fileExtension;	
	}
	
	public static void saveBitmap(Context context, Bitmap bitmap, String fileName, String relPath, String fileExtension, Bitmap.CompressFormat compressFormat, int quality, boolean recycle) {
		try {
			File saved = new File(buildFilePath(context, fileName, fileExtension, relPath));
			if (saved.exists())
				saved.delete();
			// The whole compressed image is buffered in memory and then written with one call.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			bitmap.compress(compressFormat, quality, bytes);
			FileOutputStream os = new FileOutputStream(buildFilePath(context, fileName, fileExtension, relPath));
			os.write(bytes.toByteArray());
			// A relPath of exactly "temp" skips the media scanner broadcast; any other folder is
			// announced to it.
			if (!relPath.equals("temp"))
				scanMedia(new File(buildFilePath(context, fileName, fileExtension, relPath)), context);
			else 
				lastSavedPath = buildFilePath(context, fileName, fileExtension, relPath);
			lastSavedPath = saved.getAbsolutePath();
			os.close();	
		} catch (Exception e) {
			e.printStackTrace();
			// lastSavedPath is null after a failed save, and the bitmap is kept.
			lastSavedPath = null;
			return;
		}
		// Recycling happens only after a save that succeeded; the bitmap is unusable afterwards.
		if (recycle)
			bitmap.recycle();
	}
	
	/**
	 * Same steps as saveBitmap, but never broadcasts to the media scanner, whatever relPath is.
	 */
	public static void saveBitmapNoScan(Context context, Bitmap bitmap, String fileName, String relPath, String fileExtension, Bitmap.CompressFormat compressFormat, int quality, boolean recycle) {
		try {
			File saved = new File(buildFilePath(context, fileName, fileExtension, relPath));
			if (saved.exists())
				saved.delete();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			bitmap.compress(compressFormat, quality, bytes);
			FileOutputStream os = new FileOutputStream(buildFilePath(context, fileName, fileExtension, relPath));
			os.write(bytes.toByteArray());
				lastSavedPath = buildFilePath(context, fileName, fileExtension, relPath);
			lastSavedPath = saved.getAbsolutePath();
			os.close();	
		} catch (Exception e) {
			e.printStackTrace();
			lastSavedPath = null;
			return;
		}
		if (recycle)
			bitmap.recycle();
	}
	
	
	public static void saveWithTimestamp(Context context, Bitmap bitmap, String fileName, String relPath, String fileExtension, Bitmap.CompressFormat compressFormat, int quality, boolean recycle) {
		// The name becomes fileName + "_" + an eight-digit date + "_" + a six-digit time, so two
		// saves with the same name in one second share a path and the second replaces the first.
		timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		fileName +="_"+ timeStamp;
		// The leading separator produces a doubled slash in the built path, which java.io.File
		// collapses.
		saveBitmap(context, bitmap, File.separator + fileName, relPath, fileExtension, compressFormat, quality, recycle);
	}
	
	public static void saveNumbered(Context context, Bitmap bitmap, String fileName, String relPath, String fileExtension, Bitmap.CompressFormat compressFormat, int quality, boolean recycle) {
		// sequence is static and starts at 1 for the process, so repeated calls with "img" write
		// img1, img2 and so on; it advances even when the save fails, since saveBitmap swallows
		// exceptions.
		fileName += sequence;
		saveBitmap(context, bitmap, File.separator + fileName, relPath, fileExtension, compressFormat, quality, recycle);
		sequence++;
	}
	
	public static void saveToDirectory(Context context, Bitmap bitmap, String fileName, String relPath, String fileExtension, Bitmap.CompressFormat compressFormat, int quality, boolean recycle) {
		saveBitmapNoScan(context, bitmap, File.separator + fileName, relPath, fileExtension, compressFormat, quality, recycle);	
	}

	/**
	 * Deletes the resolved folder itself, not just its contents, because deleteRecursively ends by
	 * deleting its argument.
	 */
	public static void clearFolder(Context context, String relPath) {
		File file;
		if (isStorageWritable()) {
			String rootPath = Environment.getExternalStorageDirectory().getPath();
			file = new File(rootPath, relPath);
		} else {
			ContextWrapper cw = new ContextWrapper(context);
			file = cw.getDir(relPath, Context.MODE_PRIVATE);
		}
		if (file.exists())
		deleteRecursively(file);
		}
	
	/**
	 * A missing file is ignored, since the boolean from delete is not checked.
	 */
	public static void deleteFileIn(Context context, String fileName, String relPath) {
			File file;
			if (isStorageWritable()) {
				String rootPath = Environment.getExternalStorageDirectory().getPath();
				file = new File(rootPath, relPath);
			} else {
				ContextWrapper cw = new ContextWrapper(context);
				file = cw.getDir(relPath, Context.MODE_PRIVATE);
			}
		if (file.exists())
			new File(file, fileName).delete();
		}

	/**
	 * Depth-first: children go before their directory because File.delete fails on a non-empty
	 * directory.
	 */
	public static void deleteRecursively(File file) {
		if (file.isDirectory()) {
		File[] fileList = file.listFiles();
		
		for (int i = 0; i < fileList.length; i++) {
			if (fileList[i].isDirectory()) {
				deleteRecursively(fileList[i]);
			} else {
				fileList[i].delete();
			}
		}
		}
		file.delete();
	}

	/**
	 * Broadcasts a scan request so the media scanner indexes the new file.
	 */
	private static void scanMedia(File file, Context context) {
	Intent i = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE );
	Uri uri = Uri.fromFile(file);
	i.setData(uri);
	context.sendBroadcast(i);
	
	}

	public static void deletePath(String path) {
		File file = new File(path);
		if(file.exists()) {
			file.delete();
			}
		}

	/**
	 * True only for MEDIA_MOUNTED; a read-only mount or any other state gives false.
	 */
	public static boolean isStorageWritable() {
	    boolean mExternalStorageAvailable = false;
	    boolean mExternalStorageWriteable = false;
	    String state = Environment.getExternalStorageState();

	    if ( Environment.MEDIA_MOUNTED.equals(state) ) {
	        mExternalStorageAvailable = mExternalStorageWriteable = true;
	    } else if ( Environment.MEDIA_MOUNTED_READ_ONLY.equals(state) ) {
	        mExternalStorageWriteable = false;
    mExternalStorageAvailable = true;
	    } else {
	        mExternalStorageAvailable = mExternalStorageWriteable = false;


	    }

	  if ( mExternalStorageAvailable == true && mExternalStorageWriteable == true ) {
	        return true;
	    } else {
	        return false;
	    }
	}
	
	/**
	 * When external storage is not writable, getDir creates the directory, so the result is then
	 * true.
	 */
	public static Boolean fileExists(Context context, String relPath) {
		File file;
		if (isStorageWritable()) {
			String rootPath = Environment.getExternalStorageDirectory().getPath();
			file = new File(rootPath, relPath);
		} else {
			ContextWrapper cw = new ContextWrapper(context);
			file = cw.getDir(relPath, Context.MODE_PRIVATE);
		}
		return file.exists();
	}
	
}
