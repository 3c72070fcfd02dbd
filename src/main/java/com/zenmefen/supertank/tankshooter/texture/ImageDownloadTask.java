/*
 * Downloads a fixed sequence of twenty PNG images for the current language into a per-language
 * folder on external storage, skipping any already present, then switches the activity's scene
 * according to the outcome. doInBackground hands the work to downloadImages, which calls
 * fetchImage for each file in order and publishes the running percentage. updateProgress shows
 * that percentage in the screen's label, and showResult picks the next state once the total is
 * known. The raw AsyncTask overrides at the end only cast their arguments and forward them to
 * these typed methods.
 */
package com.zenmefen.supertank.tankshooter.texture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;

import com.zenmefen.supertank.tankshooter.TankSingleActivity;
import com.zenmefen.supertank.tankshooter.util.GameUtils;
import com.zenmefen.supertank.tankshooter.game.GameData;
import com.tankbattleworldwar2.supertank2017.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageDownloadTask
    extends AsyncTask
{

    /**
     * Read for languageId, mode, label and activity; the task keeps no other state.
     */
    final LanguageScreen screen;

    ImageDownloadTask(LanguageScreen languageScreen)
    {
        super();
        screen = languageScreen;

    }

    // Returns true if the file is already cached or was downloaded, checked and saved.
    private boolean fetchImage(String languageCode, String fileName)
    {
        // downloadImages builds the same folder path and creates it first; the FileOutputStream
        // below needs that folder to exist.
        String path = Environment.getExternalStorageDirectory() + "/.tank1990hd/" + languageCode + "/" + fileName;
        boolean saved;
        // Any existing file counts as done without a check, which is why a failed attempt deletes
        // what it wrote.
        if(new File(path).exists())
        {
            saved = true;
        } else
        {
            try
            {
                HttpURLConnection connection = (HttpURLConnection)(new URL("http://downloads.example/language/" + languageCode + "/" + fileName)).openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                input.close();
                connection.disconnect();
                // A bitmap that fails GameUtils.hasExpectedSize is not written, so it is fetched
                // again on a later run.
                if(!GameUtils.hasExpectedSize(bitmap, fileName))
                {
                    saved = false;
                } else
                {
                    FileOutputStream output = new FileOutputStream(path);
                    // The decoded bitmap is re-encoded as PNG into memory first; PNG is lossless,
                    // so the quality value 100 has no effect.
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                    try
                    {
                        output.write(bytes.toByteArray());
                    }
                    finally
                    {
                        // Closing in finally keeps the stream from staying open when write throws;
                        // the outer catch then removes the partial file.
                        output.close();
                    }
                    saved = true;
                }
            }
            catch(Exception e)
            {
                // An exception from connecting, reading or writing ends here, and a partly written
                // file is removed so the existence check cannot treat it as cached.
                File file = new File(path);
                if(file.exists())
                    file.delete();
                saved = false;
            }
        }
        return saved;
    }

    /**
     * Returns the percentage reached, from 0 to 100 in steps of 5.
     */
    protected Float downloadImages(String params[])
    {
        float progress = 0.0F;
        try
        {
            String languageCode = GameUtils.getLanguageCode(screen.languageId);
            String path = Environment.getExternalStorageDirectory() + "/.tank1990hd/" + languageCode;
            File file = new File(path);
            // Created before the first fetch, since each fetchImage writes straight into this
            // folder.
            if(!file.exists())
                file.mkdirs();
            // Each file adds 5 % to the progress (the last only on success); the rest are skipped
            // after a failure.
            boolean ok = fetchImage(languageCode, "_Lxt3Z4_.png");
            progress += 5F;
            publishProgress(new Float[] {
                progress
            });
            // Example: if the third fetch fails, progress is 15 after it and the remaining
            // seventeen calls are skipped, so showResult gets 15 and takes the error path.
            if(ok)
            {
                ok = fetchImage(languageCode, "_VMJgnB_.png");
                progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
            if(ok)
            {
                ok = fetchImage(languageCode, "_0FhHCi_.png");
                progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
            if(ok)
            {
                ok = fetchImage(languageCode, "_vMUe9n_.png");
                progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
            if(ok)
            {
                ok = fetchImage(languageCode, "_SzfGsx_.png");
                progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
            if(ok)
            {
                ok = fetchImage(languageCode, "_yj5ThA_.png");
                progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
            if(ok)
            {
                ok = fetchImage(languageCode, "_29MKO7_.png");
                progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
            if(ok)
            {
                ok = fetchImage(languageCode, "_OIy1Sb_.png");
                progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
            if(ok)
            {
                ok = fetchImage(languageCode, "_9H9FNo_.png");
                progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
            if(ok)
            {
                ok = fetchImage(languageCode, "_hgOGdK_.png");
                progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
            if(ok)
            {
                ok = fetchImage(languageCode, "_DirU6k_.png");
                progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
            if(ok)
            {
                ok = fetchImage(languageCode, "_ei7aFt_.png");
                progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
            if(ok)
            {
                ok = fetchImage(languageCode, "_ErWoMn_.png");
                progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
            if(ok)
            {
                ok = fetchImage(languageCode, "_ek096f_.png");
                progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
            if(ok)
            {
                ok = fetchImage(languageCode, "_ihR2pC_.png");
                progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
            if(ok)
            {
                ok = fetchImage(languageCode, "_Lj1dNa_.png");
                progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
            if(ok)
            {
                ok = fetchImage(languageCode, "_fBIFC6_.png");
                progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
            if(ok)
            {
                ok = fetchImage(languageCode, "_ZFyN62_.png");
                progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
            if(ok)
            {
                ok = fetchImage(languageCode, "_3Ov981_.png");
                progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
            if(ok)
            {
                // Every file before this one succeeded, so progress ends at 100 only if this fetch
                // succeeds too.
                if(fetchImage(languageCode, "_RJOhlP_.png"))
                    progress += 5F;
                publishProgress(new Float[] {
                    progress
                });
            }
        }
        catch(Exception e)
        {
            // fetchImage catches its own errors, so this handles exceptions from elsewhere in the
            // block. It shows the error toast and still returns the progress reached so far.
            screen.activity.showToast(screen.activity.getResources().getString(R.string.error));
        }
        return progress;
    }

    /**
     * Runs once after the download. An incomplete result shows the error toast and returns to
     * STATE_MAPS in mode 1, otherwise to STATE_HELP. A complete result always goes to STATE_HELP.
     */
    protected void showResult(Float progress)
    {
        // The first-launch flag is set and initFirstLaunch is run once, before the outcome is
        // looked at, whether or not the download completed.
        if(GameData.firstLaunch == 0)
        {
            GameData.firstLaunch = 1;
            screen.activity.initFirstLaunch();
        }
        // Only exactly 100, reached when all twenty files succeed, counts as complete; a skipped
        // or failed file leaves it below.
        if(progress < 100F)
        {
            screen.activity.showToast(screen.activity.getResources().getString(R.string.error));
            if(screen.mode == 1)
            {
                // Each branch unloads the scene, sets state, then loads, so loadScene runs after
                // the new state is in place.
                screen.activity.unloadScene();
                screen.activity.state = TankSingleActivity.STATE_MAPS;
                screen.activity.loadScene();
            } else
            {
                screen.activity.unloadScene();
                screen.activity.state = TankSingleActivity.STATE_HELP;
                screen.activity.loadScene();
            }
        } else
        {
            screen.activity.unloadScene();
            screen.activity.state = TankSingleActivity.STATE_HELP;
            screen.activity.loadScene();
        }
        super.onPostExecute(progress);
    }

    protected void updateProgress(Float progress[])
    {
        super.onProgressUpdate(progress);
        // The text is the float plus a suffix; for example 15.0F shows as "15.0 %".
        screen.label.a(progress[0] + " %");
        // Placed with c using 649 and 369, each less half of the label's c() and d(), read after
        // the new text is set.
        screen.label.c(649F - screen.label.c() / 2.0F, 369F - screen.label.d() / 2.0F);
    }

    /**
     * Runs on a worker thread; the arguments are cast to String[] and passed on.
     */
    @Override
    protected Object doInBackground(Object params[])
    {
        return downloadImages((String[])params);
    }

    /**
     * AsyncTask calls this on the UI thread with the value doInBackground returned.
     */
    @Override
    protected void onPostExecute(Object obj)
    {
        showResult((Float)obj);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    /**
     * Runs on the UI thread for each publishProgress call made in downloadImages.
     */
    @Override
    protected void onProgressUpdate(Object values[])
    {
        updateProgress((Float[])values);
    }

}
