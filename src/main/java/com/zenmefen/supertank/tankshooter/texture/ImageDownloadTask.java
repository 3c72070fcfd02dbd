package com.zenmefen.supertank.tankshooter.texture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;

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

    final LanguageScreen screen;

    ImageDownloadTask(LanguageScreen languageScreen)
    {
        super();
        screen = languageScreen;

    }

    // Returns true if the file is already cached or was downloaded, checked and saved.
    private boolean fetchImage(String s, String s1)
    {
        // The file counts as cached if it merely exists; its contents are not checked again.
        String s2 = Environment.getExternalStorageDirectory() + "/.tank1990hd/" + s + "/" + s1;
        boolean flag;
        if(new File(s2).exists())
        {
            flag = true;
        } else
        {
            try
            {
                // The server path mirrors the local one: language code, then file name.
                HttpURLConnection httpurlconnection = (HttpURLConnection)(new URL("http://downloads.example/language/" + s + "/" + s1)).openConnection();
                httpurlconnection.setDoInput(true);
                httpurlconnection.connect();
                InputStream inputstream = httpurlconnection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(inputstream);
                inputstream.close();
                httpurlconnection.disconnect();
                // An image that fails the size check is never written, so the next run downloads
                // it again.
                if(!GameUtils.hasExpectedSize(bitmap, s1))
                {
                    flag = false;
                } else
                {
                    FileOutputStream fileoutputstream = new FileOutputStream(s2);
                    ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, bytearrayoutputstream);
                    try
                    {
                        fileoutputstream.write(bytearrayoutputstream.toByteArray());
                    }
                    finally
                    {
                        fileoutputstream.close();
                    }
                    flag = true;
                }
            }
            catch(Exception exception)
            {
                // A partly written file is removed here, because the existence check above would
                // otherwise treat it as complete next time.
                File file = new File(s2);
                if(file.exists())
                    file.delete();
                flag = false;
            }
        }
        // True means the file is present locally, either already cached or saved just now.
        return flag;
    }

    protected Float downloadImages(String as[])
    {
        float f = 0.0F;
        try
        {
            String s1 = GameUtils.getLanguageCode(screen.languageId);
            // The directory must exist before fetchImage opens a FileOutputStream inside it;
            // opening fails if the parent directory is missing.
            String s2 = Environment.getExternalStorageDirectory() + "/.tank1990hd/" + s1;
            File file = new File(s2);
            if(!file.exists())
                file.mkdirs();
            // Each file adds 5 % to the progress (the last only on success); the rest are skipped
            // after a failure.
            boolean flag = fetchImage(s1, "_Lxt3Z4_.png");
            // With 20 files at 5 each, a full run reaches 100, the value showResult treats as
            // complete. If the third file fails, progress stops at 15.
            f = 0.0F + 5F;
            publishProgress(new Float[] {
                Float.valueOf(f)
            });
            if(flag)
            {
                flag = fetchImage(s1, "_VMJgnB_.png");
                f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
            if(flag)
            {
                flag = fetchImage(s1, "_0FhHCi_.png");
                f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
            if(flag)
            {
                flag = fetchImage(s1, "_vMUe9n_.png");
                f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
            if(flag)
            {
                flag = fetchImage(s1, "_SzfGsx_.png");
                f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
            if(flag)
            {
                flag = fetchImage(s1, "_yj5ThA_.png");
                f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
            if(flag)
            {
                flag = fetchImage(s1, "_29MKO7_.png");
                f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
            if(flag)
            {
                flag = fetchImage(s1, "_OIy1Sb_.png");
                f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
            if(flag)
            {
                flag = fetchImage(s1, "_9H9FNo_.png");
                f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
            if(flag)
            {
                flag = fetchImage(s1, "_hgOGdK_.png");
                f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
            if(flag)
            {
                flag = fetchImage(s1, "_DirU6k_.png");
                f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
            if(flag)
            {
                flag = fetchImage(s1, "_ei7aFt_.png");
                f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
            if(flag)
            {
                flag = fetchImage(s1, "_ErWoMn_.png");
                f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
            if(flag)
            {
                flag = fetchImage(s1, "_ek096f_.png");
                f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
            if(flag)
            {
                flag = fetchImage(s1, "_ihR2pC_.png");
                f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
            if(flag)
            {
                flag = fetchImage(s1, "_Lj1dNa_.png");
                f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
            if(flag)
            {
                flag = fetchImage(s1, "_fBIFC6_.png");
                f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
            if(flag)
            {
                flag = fetchImage(s1, "_ZFyN62_.png");
                f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
            if(flag)
            {
                flag = fetchImage(s1, "_3Ov981_.png");
                f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
            if(flag)
            {
                // Every file before this one succeeded, so f ends at 100 only if this fetch
                // succeeds too.
                if(fetchImage(s1, "_RJOhlP_.png"))
                    f += 5F;
                publishProgress(new Float[] {
                    Float.valueOf(f)
                });
            }
        }
        catch(Exception exception)
        {
            screen.activity.showToast(screen.activity.getResources().getString(R.string.error));
        }
        return Float.valueOf(f);
    }

    /**
     * Runs once after the download. An incomplete result shows the error toast and returns to
     * state 1 in mode 1, otherwise to state 24. A complete result always goes to state 24.
     */
    protected void showResult(Float float1)
    {
        // The flag is set before initFirstLaunch, so that call happens only once.
        if(GameData.firstLaunch == 0)
        {
            GameData.firstLaunch = 1;
            screen.activity.initFirstLaunch();
        }
        if(float1.floatValue() < 100F)
        {
            screen.activity.showToast(screen.activity.getResources().getString(R.string.error));
            if(screen.mode == 1)
            {
                screen.activity.unloadScene();
                screen.activity.state = 1;
                screen.activity.loadScene();
            } else
            {
                screen.activity.unloadScene();
                screen.activity.state = 24;
                screen.activity.loadScene();
            }
        } else
        {
            screen.activity.unloadScene();
            screen.activity.state = 24;
            screen.activity.loadScene();
        }
        super.onPostExecute(float1);
    }

    protected void updateProgress(Float afloat[])
    {
        super.onProgressUpdate(afloat);
        // The value is printed as a Float followed by " %", for example "35.0 %".
        screen.label.a((new StringBuilder()).append("").append(afloat[0]).append(" %").toString());
        // Places the label relative to the point 649,369, offset by half of c() and half of d().
        screen.label.c(649F - screen.label.c() / 2.0F, 369F - screen.label.d() / 2.0F);
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return downloadImages((String[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        // downloadImages always returns a Float, so this cast holds.
        showResult((Float)obj);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object aobj[])
    {
        // Every publishProgress call above passes a Float[], so this cast holds.
        updateProgress((Float[])aobj);
    }

}
