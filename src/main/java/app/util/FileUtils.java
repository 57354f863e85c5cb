/*
 * Static helpers for image files. They decode a downscaled bitmap, turn a Uri into a file path,
 * compress to JPEG under a size limit, save as PNG, and delete, test, create and empty files and
 * folders. Storage-writing helpers check that external storage is mounted and report failures only
 * by printing stack traces, so callers get no error back.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.belvonex.wisdompark.utils.app.AppConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {


    public static Bitmap decodeSampledBitmap(String localPath,
                                             int targetWidth, int targetHeight){

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode reads only the width and height and allocates no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, opts);
        final int orignalWidth = opts.outWidth;
        final int orignalHeight = opts.outHeight;

        opts.inDither = false;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inSampleSize = 1;
        if(targetWidth != 0 && targetHeight != 0 && orignalWidth != 0 && orignalHeight != 0){
            // The sample size is the mean of the width and height ratios, using integer division.
            // A 4000x3000 image with target 1000x1000 gives (4+3)/2 = 3. An image smaller than the
            // target gives 0, which BitmapFactory treats as 1.
            opts.inSampleSize = (orignalWidth / targetWidth +
                    orignalHeight / targetHeight) / 2;
        }

        opts.inJustDecodeBounds = false;
        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(localPath, opts);
    }


    public static String getPathFromUri(Context context, Uri data) {

        String pathFromUri = null;
        if (data != null) {

            String scheme = data.getScheme();

            // A null or "file" scheme uses the Uri path directly. "content" reads the MediaStore
            // DATA column of the first row. Any other scheme, an empty cursor or a missing column
            // returns null.
            if (scheme == null)
                pathFromUri = data.getPath();
            else if ("file".equals(scheme))
                pathFromUri = data.getPath();
            else if ("content".equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(data,
                        new String[] { MediaStore.Images.Media.DATA }, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        if (columnIndex > -1) {
                            pathFromUri = cursor.getString(columnIndex);
                        }
                    }
                    cursor.close();
                }
            }
        }
        return pathFromUri;
    }

    /**
     * 获取存储图片的文件路径
     * @param fileName
     */
    public static String getImagePath(String fileName) {
        // The name is plain concatenation, so imageDir must end with a separator. "avatar" becomes
        // imageDir + "avatar.png".
        return AppConstants.imageDir + fileName + ".png";
    }

    /**
     * 对图片进行压缩，然后存储到指定目录
     * @param image
     * @param outPath
     * @param maxSize 以KB为单位
     */
    public static void compressToFile(Bitmap image, String outPath, int maxSize) {

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Quality starts at 80 and drops by 10 while the size in whole KB exceeds maxSize. With
        // maxSize 100, sizes of 250, 140 and 95 KB stop at quality 60. Whole-KB division means
        // 100.9 KB counts as 100. The loop ends at quality 0 even if the data is still too large.
        int options = 80;
        image.compress(Bitmap.CompressFormat.JPEG, options, os);

        while (os.toByteArray().length / 1024 > maxSize && options > 0) {
            os.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, os);
        }

        try {
            // A write failure is only printed, so the file may be missing or partial with no error
            // returned.
            FileOutputStream out = new FileOutputStream(outPath);
            out.write(os.toByteArray());
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 图片存储到本地
     * @param b
     * @param path
     * @param filename
     */
    public static void saveBitmap(Bitmap b, String path, String filename ) {
        // Nothing is written unless external storage is mounted. filename is appended to path
        // directly, so path needs a trailing separator.
        if (Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED )) {

            File dirFile = new File( path );
            dirFile.mkdirs();
            String fileName = path + filename;
            File file = new File( fileName );

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value has no effect.
                b.compress( Bitmap.CompressFormat.PNG, 100, fos );
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally{
                try {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 删除外部存储已挂载时指定目录下的文件
     */
    public static void deleteFile(String dir,String path){

        // Only an existing regular file is deleted, and directories are skipped. The log line is
        // written whatever delete returns.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            try {
                File delFile = new File(dir, path);
                if (delFile.exists() && !delFile.isDirectory()) {

                    if (delFile.exists()) {
                        if (delFile.isFile()) {
                            delFile.delete();
                            Log.i("delete","删除成功");
                        }
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * 判断图片文件是否存在，路径+图片名字
     * @param url
     */
    public static boolean fileExists(String url){

            // Any exception while checking is treated as the file not existing.
            try{

                File f=new File(url);
                if(f.exists()){
                    return true;
                }
            }catch(Exception e){

            }
            return false;
    }




    /**
     * 外部存储根目录
     */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static void createDir(String path) {
        new File(path).mkdirs();
    }

    /**
     * 删除目录下的文件
     */
    public static void clearCache(File dir) {
        // Only direct entries are deleted. A subfolder that is not empty stays, because
        // File.delete fails on it. A path that is not a folder gives null and nothing happens.
        File[] files = dir.listFiles();
        if (files != null)
            for (File f : files)
                f.delete();
    }
}
