package com.downloader;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one byte range [mRangeMin, mRangeMax] of the remote file into its own local part file
 * and resumes from that file's current length.
 */
public class DownloadWorker extends EventSource implements Runnable
{
    long mGamePlatformObbSize = 0;
    Bundle mBundle;

    String mUrl;
    long mDownloadBytes = 0;
    int mWorkerIndex = -1;
    long mRangeMin = 0;
    long mRangeMax = 0;
    boolean mDownloading = false;
    String mLocalObbFileName;

    public GamePackageDownloaderEx mGamePackageDownloader = null;


    /**
     * The bundle argument is not used here; setBundle must be called before run.
     */
    public DownloadWorker(GamePackageDownloaderEx downloader, Bundle bundle, EventSourceCB cb)
    {
        mGamePackageDownloader = downloader;
        mCB = cb;
    }

    public void setBundle(Bundle bundle)
    {
        mBundle = bundle;

        mGamePlatformObbSize = mBundle.getLong("obbSize");

        mUrl = mBundle.getString("url");
        mWorkerIndex = mBundle.getInt("index");
        mRangeMin = mBundle.getLong("rangeMin");
        mRangeMax = mBundle.getLong("rangeMax");
        mLocalObbFileName = mBundle.getString("localObbFileName");

        Log.w(TAG,String.format("DownloadWorker[%d] file=[%s]",mWorkerIndex,mLocalObbFileName));
    }

    public String getDestFolder()
    {
        return mGamePackageDownloader.getDestFolder();
    }

    @Override
    public void run()
    {
        fireEvent(String.format("event=EVT_WorkerRun\r\nindex=%d\r\n",this.mWorkerIndex));

        // download until success
        int ret = startDownload();

        // Always cleared so listeners see downloading=0 when the worker exits, whatever the
        // result.
        setDownloadingFlag(false);

        fireEvent(String.format("event=EVT_WorkerExit\r\nret=%d\r\n",ret));
    }  // end of run()


    public long getDownloadBytes()
    {
        return mDownloadBytes;
    }

    public boolean isDownloading()
    {
        return this.mDownloading;
    }

    int onStartDownloadFile(String remotePath, String localPath)
    {
        int ret = -1;
        RandomAccessFile fos = null;
        HttpURLConnection con = null;

        try
        {
            File file = new File(localPath);
            String destParentPath = FileTool.getParentPath(localPath);

            new File(destParentPath).mkdirs();

            // "rws" makes each write reach storage synchronously, so the file length is a reliable
            // resume point after a crash.
            fos = new RandomAccessFile(file, "rws");
            long startPosition = fos.length();

            dumpMessage("fos len=" + startPosition);

            fos.seek(startPosition);

            // max bytes need download
            long fileMaxBytes = mRangeMax + 1 - mRangeMin;

            if (startPosition == fileMaxBytes)
            {
                dumpMessage("last time has finish download,direct return");

                mDownloadBytes = startPosition;

                fos.close();

                ret = 0;
            }
            else if(startPosition > fileMaxBytes)
            {
                dumpMessage("delete obsolete files and redownload");

                // notice app layer to delete downloaded obb files
                fireEvent(String.format("event=EVT_DeleteObsoleteFile\r\nworkerIndex=%d\r\n",mWorkerIndex));

                fos.close();

                /*
                 * delete old obsolete files,
                 * and return failure to let caller re-download
                 */
                file.delete();

                /*
                 * return failure to let caller re-download new file properly
                 * if obsolete files deleted
                 * re-download for next time
                 */
                ret = -1;
            }
            else
            {
                mDownloadBytes = startPosition;

                fireEvent(String.format("event=EVT_DownloadStatusChange\r\ndownloading=1\r\n"));

                long maxWriteBytes = fileMaxBytes - startPosition;

                URL url = new URL(remotePath);

                con = (HttpURLConnection) url.openConnection();
                con.setConnectTimeout(5000);
                con.setReadTimeout(5000);
                // Asks only for the remaining bytes: range 1000-1999 with 300 bytes on disk
                // requests "bytes=1300-1999".
                String Range = "bytes=" + (mRangeMin + startPosition) + "-" + mRangeMax;
                con.setRequestProperty("Range", Range);
                dumpMessage("worker[" + mWorkerIndex + "].Range=" + Range + ",download bytes=" + (mRangeMax + 1 - mRangeMin));
                int contentLength = con.getContentLength();
                int remoteFileTotalLength;

                String ContentRange = con.getHeaderField("Content-Range");

                // Without Content-Range the server ignored the Range header, so Content-Length is
                // taken as the whole file size.
                if (ContentRange == null)
                {
                    remoteFileTotalLength = contentLength;
                }
                else
                {
                    remoteFileTotalLength = parseContentRange(ContentRange);
                }

                Log.w(TAG, "worker[" + mWorkerIndex + "].ContengLength=" + contentLength);

                if (contentLength <= 0 || remoteFileTotalLength <=0)
                {
                    fos.close();
                    ret = -1;
                }
                else if (remoteFileTotalLength != this.mGamePlatformObbSize)
                {
                    String msg = String.format("event=EVT_FileVersionUnmatch\r\nobbSize=%d\r\nremoteFileSize=%d\r\nremoteUrl=%s\r\n",
                            mGamePlatformObbSize,remoteFileTotalLength,remotePath);

                    fireEvent(msg);

                    cancel();

                    ret = -1;
                }
                else
                {
                    dumpMessage("cdn obbSize is matched with game platform");

                    if(startPosition != 0)
                    {
                        String msg = String.format("event=EVT_ResumeDownload\r\nstartPosition=%d\r\nrangeMin=%d\r\nrangeMax=%d\r\n",
                                startPosition,mRangeMin,mRangeMax);

                        fireEvent(msg);

                    }

                    BufferedInputStream bis = new BufferedInputStream(con.getInputStream());

                    // A server that ignored the Range header sends the whole file, so the bytes
                    // before the asked offset are skipped.
                    long skipBytes = ContentRange == null ? mRangeMin + startPosition : 0;
                    long skipped;
                    while (skipBytes > 0 && (skipped = bis.skip(skipBytes)) > 0)
                    {
                        skipBytes -= skipped;
                    }

                    byte[] buf = new byte[16*1024];

                    int len;

                    long writeBytes = 0;

                    // set when the loop ends by end of stream or a complete range, not by cancel
                    boolean finished = false;

                    while (!mCancel)
                    {
                        len = bis.read(buf, 0, buf.length);

                        if (len <= -1)
                        {
                            Log.w(TAG, "bis.read len=" + len + ",skip read");
                            finished = true;
                            break;
                        }
                        else if(len == 0)
                        {
                            continue;
                        }

                        setDownloadingFlag(true);

                        // Clamps the last chunk so the file never grows past its range even if the
                        // server sends more.
                        if (len + writeBytes > maxWriteBytes)
                        {
                            len = (int) (maxWriteBytes - writeBytes);
                        }

                        /*
                        * Write contents of buf starting at offset 0 to the end of this file.
                        * The file offset will change with each write.
                        * Try to write all requested bytes before returning to the caller.
                        * When the operation returns, the file position indicator will be pointing just beyond the last byte written.
                        */

                        fos.write(buf, 0, len);

                        mDownloadBytes += len;

                        writeBytes += len;

                        if (writeBytes >= maxWriteBytes)
                        {

                            dumpMessage("worker[" + this.mWorkerIndex + "] finish download");

                            finished = true;
                            break;
                        }
                    }

                    // A cancel leaves the partial file in place for a later resume.
                    if(!finished)
                    {
                        ret = -1;
                    }
                    else
                    {
                        bis.close();

                        dumpMessage("worker[" + this.mWorkerIndex + "] fos.length()=" + fos.length());

                        fos.close();

                        ret = 0;
                    }
                } // end of else
            }
        }
        catch(IOException e)
        {
            Log.w(TAG,"catch e="+e.toString());

            // Any I/O failure, network errors included, is reported as a possible lack of space;
            // ret stays -1 and the retry loop tries again.
            fireEvent(String.format("event=EVT_IOException\r\ndesc=maybe no space\r\n"));

            e.printStackTrace();
        }
        finally
        {
            // closes what a failure, a cancel or a size mismatch left open
            try
            {
                if (fos != null) fos.close();
            }
            catch(IOException e)
            {
                Log.w(TAG,"catch e="+e.toString());
            }
            if (con != null) con.disconnect();
        }

        return ret;
    }

    /**
     * Retries every 3 seconds until success or cancel, with no retry limit.
     */
    int startDownload()
    {
        int fileDownloadTryTimes = 0;
        int ret = -1;

        while (!mCancel)
        {
            try
            {
                Uri.parse(mUrl);
                ret = this.onStartDownloadFile(this.mUrl, this.getDestFolder() + this.mLocalObbFileName);

                if (ret == 0)
                {
                    break;
                }
                else if(!this.mCancel)
                {
                    this.setDownloadingFlag(false);

                    ++fileDownloadTryTimes;

                    String msg = String.format("event=EVT_SuspendDownload\r\nremotePath=%s\r\ndownloadTryTimes=%d\r\nworkerIndex=%d\r\n",mUrl,fileDownloadTryTimes,mWorkerIndex);

                    fireEvent(msg);

                    // sleep for next try
                    try
                    {
                        Thread.sleep(3*1000);
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            catch (Exception e)
            {
                dumpMessage("try catch,e=" + e.toString());
            }
        }

        return ret;
    }

    /**
     * Returns the total after '/', e.g. "bytes 0-99/5000" gives 5000; -1 if there is no '/' or it
     * does not parse, including "*" or values beyond int range.
     */
    int parseContentRange(String ContentRange)
    {
        int ret = -1;

        Log.w(TAG,"worker["+mWorkerIndex+"].ContentRange=[" + ContentRange + "]");

        if(ContentRange != null )
        {
            try
            {
                int sep = ContentRange.indexOf('/');
                if (sep != -1)
                {
                    ret = Integer.parseInt(ContentRange.substring(sep + 1, ContentRange.length()));
                }
            }
            catch(Exception e)
            {
                Log.w(TAG,e.toString());

                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Fires an event only when the state actually changes, so repeated calls for each chunk stay
     * quiet.
     */
    void setDownloadingFlag(boolean downloading)
    {
        if (downloading != mDownloading)
        {
            mDownloading = downloading;

            int downloading_i = 0;

            if(mDownloading)
            {
                downloading_i = 1;
            }
            fireEvent(String.format("event=EVT_DownloadStatusChange\r\ndownloading=%d\r\n",downloading_i));
        }
    }

    public int getWorkerIndex()
    {
        return mWorkerIndex;
    }

}
