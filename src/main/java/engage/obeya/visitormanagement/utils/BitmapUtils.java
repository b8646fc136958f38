package engage.obeya.visitormanagement.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Writes the bitmap to the file as PNG, which keeps transparency (the signature); PNG is
     * lossless, so quality is only a hint. The file's folder must exist.
     */
    public static void writeBitmapToFile(Bitmap bitmap, File file, int quality) throws IOException {
        // The stream is closed even when compress throws; a file that cannot be opened throws
        // IOException to the caller.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
            outputStream.flush();
        }
    }
}
