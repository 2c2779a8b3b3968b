/*
 * Picks the folder for saved videos. It tries four candidate paths in order and returns the first
 * one that isWritableDir can create and write a marker file into. If none passes, it returns the
 * public Downloads subfolder without checking it. Every probe may leave a folder and a marker file
 * behind.
 */
package video.download.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class StorageDirs {

    public static File getSaveDir(Context context) {
        try {
            String formattedBan = Environment.DIRECTORY_DOWNLOADS;
            File  f =  new File(Environment.getExternalStorageDirectory() +
                    "/" +formattedBan, "Likee_Downlaoder");


            if (isWritableDir(f,false)){
                f.getAbsolutePath();
                return f;
            }

        }catch (Exception ignored){}

        try {
            File  f ;
            // Both branches build the same path, so storage state does not change this candidate.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

                f =  new File(Environment.getExternalStorageDirectory() + "/Likee_Downlaoder");
            } else {
                f =  new File(Environment.getExternalStorageDirectory() + "/Likee_Downlaoder");
            }

            if (isWritableDir(f,false)){
                f.getAbsolutePath();
                return f;
            }

        }catch (Exception ignored){}

        try {
            File  f =  new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS) + "/Likee_Downlaoder");

            if (isWritableDir(f,false)){
                f.getAbsolutePath();
                return f;
            }

        }catch (Exception ignored){}


        File  f =  new File(context.getExternalFilesDir(null) +
                "/Likee_Downlaoder");
        if (isWritableDir(f,false)){
            f.getAbsolutePath();
            return f;
        }

        return new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + "/Likee_Downlaoder");

    }

    // Checks that the directory can be created and written by placing a marker file in it.
    public static boolean isWritableDir(File f,boolean delete_file){

        // If the marker already exists, the folder counts as writable without any new write.
        File testFile = new File(f, ".testW.tst");
        if (testFile.exists()){return true;}

        // A file in the way is deleted only when delete_file is true. Every caller here passes
        // false, so mkdir then fails and the method returns false.
        if (f.exists()&& !f.isDirectory()) {
            if (delete_file){
                f.delete();
            }
        }
        if (!f.exists()) {
            // mkdir creates only the last level, so the parent folder must already exist.
            if (!f.mkdir()) {
                return false;
            }
        }


        try {
            if (!testFile.exists()) {

                return testFile.createNewFile();

            }

            testFile.getAbsolutePath();
        } catch (IOException t) {
        }

        // Reached after an IOException; the result is then whether the marker exists.
        return testFile.exists();
    }
}
