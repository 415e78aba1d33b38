package com.zalsabex.ui.view.settings.debug;

import android.os.Environment;
import android.view.View;

import com.veltenex.config2.AppConfig;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Copies the current account's database files into the export folder.
 */
final class ExportDatabaseClickListener implements View.OnClickListener {
   final BTSettingDebugView view;

   ExportDatabaseClickListener(BTSettingDebugView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clickedView) {
      Logger.d("begin to export database, userDB, barDB, buzzDB, clubDB, gameDB");
      String exportFolder = ImagePathResolver.getInstance().getDatabaseExportFolder();
      // The source is the databases folder of the com.zalsabex package under the system data
      // directory.
      String databaseFolder = Environment.getDataDirectory().getAbsolutePath() + File.separator + "data" + File.separator + "com.zalsabex" + File.separator + "databases" + File.separator;
      // All five names share the AppConfig.counter suffix. For example, counter 7 gives
      // "user_7.db" and "zalsabex_bars_7.db".
      String[] fileNames = new String[]{String.format("user_%d.db", new Object[]{Integer.valueOf(AppConfig.counter)}), String.format("zalsabex_bars_%d.db", new Object[]{Integer.valueOf(AppConfig.counter)}), String.format("zalsabex_buzz_%d.db", new Object[]{Integer.valueOf(AppConfig.counter)}), String.format("zalsabex_club_%d.db", new Object[]{Integer.valueOf(AppConfig.counter)}), String.format("zalsabex_game_%d.db", new Object[]{Integer.valueOf(AppConfig.counter)})};
      String[] names = fileNames;
      int count = fileNames.length;

      // Copy each existing database file into the export folder
      for(int index = 0; index < count; ++index) {
         String fileName = names[index];
         File source = new File(databaseFolder + fileName);
         // Missing files are skipped with no toast.
         if(source.exists()) {
            Logger.d("exporting: " + fileName);
            File target = new File(exportFolder, fileName);

            try {
               FileChannel inChannel = (new FileInputStream(source)).getChannel();
               try {
                  FileChannel outChannel = (new FileOutputStream(target)).getChannel();
                  try {
                     // Copies the whole source from position 0. FileOutputStream has already truncated
                     // any existing target.
                     outChannel.transferFrom(inChannel, 0L, inChannel.size());
                  } finally {
                     outChannel.close();
                  }
               } finally {
                  inChannel.close();
               }
               ToastManager.showToast("database: " + fileName + " is exported");
            } catch (IOException e) {
               Logger.logException(e);
               ToastManager.showToast("error export database " + fileName + " error: " + e.getLocalizedMessage());
            }
         }
      }

   }
}
