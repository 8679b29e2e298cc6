/*
 * Downloads one package file in parallel and joins the pieces. run calls download, which decides
 * from cached settings whether to resume or clear the OBB folder, checks that the storage can be
 * written, then splits the byte range evenly across DownloadWorker threads, each given its own
 * part file name. Workers report through onEvent; once every worker has sent its exit event,
 * download's polling loop concatenates the parts in index order into one file and, if an MD5 was
 * supplied, verifies it. Start, suspend, resume, combine and final success or failure are reported
 * to the callback as text events.
 */
package com.downloader;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GamePackageDownloaderEx extends EventSource implements Runnable, EventSource.EventSourceCB {
    static String TAG = "Bear/GamePackageDownloaderEx";
    
    /**
     * Fixed at construction and used both to size the worker ranges and to name the part files, so
     * it must match between download and combine.
     */
    final int mWorkerCount;
    List<DownloadWorker> mWorkers;
    // set on the handler's thread, polled by download() on another
    volatile boolean mWorkersFinish = false;
    Activity mContext;
    /**
     * Expected total size from the bundle; download refuses to start when it is zero or negative,
     * and the percent getters return 0 for zero.
     */
    long mGamePlatformObbSize = 0;
    long mCombineFileBytes = 0;
    Bundle mBundle;
    String mUrl;
    String mLocalObbFileName;
    long mLastTick = 0;
    long mLastSpeed = 0;
    long mLastDownloadBytes = 0;
    /**
     * Set to the worker count before threads start and decremented on each worker exit event;
     * reaching zero marks the workers finished.
     */
    int mWorkerRunningCount = 0;
    boolean mWorkerHasError = false;
    boolean mFirstDownloading = true;
    boolean mDownloadSuspending = false;

    public GamePackageDownloaderEx(Activity context, Bundle bundle, EventSourceCB cb) {
        mContext = context;
        mCB = cb;
        mBundle = bundle;
        mUrl = bundle.getString("url");
        mGamePlatformObbSize = bundle.getLong("obbSize");
        // The name keeps the leading slash, e.g. a URL ending in "/pkg/game.obb" gives
        // "/game.obb", so getDestFolder() plus the name is a path inside the folder; a URL without
        // a slash leaves it null.
        int pos = mUrl.lastIndexOf('/');
        if (pos != -1) {
            mLocalObbFileName = mUrl.substring(pos, mUrl.length());
        }
        Log.w(TAG, "mUrl=[" + mUrl + "]");
        Log.w(TAG, "obbSize=["+ mGamePlatformObbSize + "]");
        Log.w(TAG, "mLocalObbFileName=[" + mLocalObbFileName + "]");
        
        // Bundle.getInt returns 0 for a missing key, so an absent or non-positive count falls back
        // to 10 workers.
        int workerCount = bundle.getInt("workerCount");
        if (workerCount >= 1) {
            mWorkerCount = workerCount;
        }
        else {
            mWorkerCount = 10;
        }
        Log.w(TAG, "worker count=" + mWorkerCount);
        mWorkers = new ArrayList<DownloadWorker>();
        // Workers are created once here and reused by startDownload, which only hands each one a
        // new range and a new thread.
        for (int i=0; i<mWorkerCount; ++i) {
            mWorkers.add(new DownloadWorker(this, null, this));
        }
    }
    public String getDestFolder() {
        return mContext.getApplicationContext().getObbDir().getAbsolutePath();
    }
    /**
     * Sums each worker's own counter, so the total covers bytes from all ranges, including those
     * resumed from an earlier run if the workers count them.
     */
    public synchronized long getDownloadBytes() {
        if (mWorkers == null) return 0;
        long bytes = 0;
        for (DownloadWorker worker : mWorkers) {
            bytes += worker.getDownloadBytes();
        }
        return bytes;
    }


    boolean makeFolder(String fullPath) {
        File dir=new File(fullPath);
        boolean ok=true;
        // mkdirs returns false when the folder already appeared, so an existing directory still
        // counts as success.
        if(!dir.exists()){
            ok=dir.mkdirs();
            if (ok == false) {
                if(dir.isDirectory())
                    ok=true;
            }
            if (ok == false) {
                dumpMessage("fail to mkdirs,folder=["+dir+"]");
            }
        }
        return ok;
    }
    void onCreateFolderError(String localFilePath) {
        dumpMessage("fail to create folder:" + localFilePath);
    }
    public boolean deleteFolder(String folder){
        return deleteFile(new File(folder));
    }
    /**
     * Recursive: a directory's children are deleted first, and its result is the directory's own
     * delete, which fails if any child remained. A path that does not exist counts as success, so
     * clearing a missing folder succeeds.
     */
    public boolean deleteFile(File f){
        boolean ok = false;
        if(f.isFile()){
            dumpMessage("deleteFile " + f.getAbsolutePath());
            ok = f.delete();
            if (ok==false) {
                dumpMessage("fail to delete file " + f.getAbsolutePath());
            }
            else {
                ok = true;
            }
        }
        else if(f.isDirectory()){
            File[] fs = f.listFiles();
            if(fs==null||fs.length==0){
                return f.delete();
            }
            for(int i=0;i<fs.length;i++){
                ok = deleteFile(fs[i]);
            }
            ok = f.delete();
            if (ok == false) {
                dumpMessage("fail to deleteFolder:"+f.getAbsolutePath());
            }
            else {
                ok = true;
            }
        }
        else {
            // nothing to delete
            ok = true;
        }
        return ok;
    } 
    /**
     * Removes the folder itself along with its contents, exactly like deleteFolder.
     */
    public boolean emptyFolder(String folder) {
        return deleteFile(new File(folder));
    }


    public float getPercent() {
        if (mGamePlatformObbSize == 0)
            return 0;
        // E.g. 250 MB downloaded of a 1000 MB package gives 25.0.
        return (float)(100.0*getDownloadBytes()/mGamePlatformObbSize);
    }

    void setObbSizeCache(long size) {
        // Mode 0 is private mode. The cached size and worker count decide whether part files left
        // by an earlier run can be resumed, since each worker's range depends on both.
        SharedPreferences preferences = mContext.getSharedPreferences("downloader", 0);
       SharedPreferences.Editor editor = preferences.edit();
       editor.putLong("obbSizeCache", size);
       editor.commit();
    }
    long getObbSizeCache() {
        SharedPreferences preferences = mContext.getSharedPreferences("downloader", 0);
        if (preferences != null) {
            return preferences.getLong("obbSizeCache", 0);
        }
        return 0;
    }
    long getWorkerCountCache() {
        SharedPreferences preferences = mContext.getSharedPreferences("downloader", 0);
        if (preferences != null) {
            return preferences.getLong("workerCount", 0);
        }
        return 0;
    }
    void setWorkerCountCache(long c) {
        SharedPreferences preferences = mContext.getSharedPreferences("downloader", 0);
       SharedPreferences.Editor editor = preferences.edit();
       editor.putLong("workerCount", c);
       editor.commit();
    }


    @Override
    public synchronized void cancel()  {
        // The base class fires the cancel event and then blocks further events from this object;
        // each worker is cancelled after that.
        super.cancel();
        for (DownloadWorker worker : mWorkers) {
            worker.cancel();
        }
    }

    @Override
    public void run() {
        int downloadResult;
        Log.w(TAG, "GamePackageDownloaderEx.begin");
        downloadResult = download();
        String evt = null;
        // A cancelled download still reaches here, but fireEvent drops the final event because the
        // cancel flag is set.
        if (downloadResult == 0) {
            evt = String.format("event=EVT_DownloadSuccess\r\n");
        }
        else {
            evt = String.format("event=EVT_DownloadFail\r\n");
        }
        fireEvent(evt);
        Log.w(TAG, "GamePackageDownloaderEx.end");
    }
    
    int download() {
        int ret = -1;
        if (mGamePlatformObbSize <= 0) {
            Log.w(TAG,"invalid mGamePlatformObbSize="+mGamePlatformObbSize);
            return -1;
        }
        try {
            ret = prepareDownload();
            if (ret != 0) return ret;
            ret = startDownload();
            // Polls every 100 ms; the finish flag is set by onEvent when the last worker exits.
            // Cancelling ends the loop without combining the parts.
            while (!mCancel) {
                if (mWorkersFinish) {
                    ret = -1;
                    // Any worker reporting a nonzero exit code skips combining and makes the
                    // result -1.
                    if (mWorkerHasError == false) {
                        ret = combineDownloadFiles();
                    }
                    break;
                }
                try {
                    Thread.sleep(100);
                }
                catch (Exception ex) {
                }
            }
        }
        catch (Exception e) {
            Log.w(TAG,e.toString());
            e.printStackTrace();
        }
        return ret;
    }
    public boolean isCombineFile() {
        return mCombineFileBytes != 0;
    }
    public float getCombineFilePercent() {
        if (mGamePlatformObbSize == 0)
            return 0;
        return (float)(100.0*mCombineFileBytes/mGamePlatformObbSize);
    }
    int prepareDownload() {
        	int ret = -1;
        	
        	try {
                boolean forceRedownload = mBundle.getBoolean("forceRedownload", false);
                // Resume only when the same worker count and package size were cached and no
                // forced redownload was asked for; otherwise the folder, and any parts in it, is
                // deleted.
                if (getWorkerCountCache() == mWorkerCount 
                 && getObbSizeCache() == mGamePlatformObbSize
                 && forceRedownload == false) {
                    dumpMessage("obb file and worker count are the same as last download,can resume download");
                }
                else {
                    dumpMessage(String.format("Need a new download",mGamePlatformObbSize,getObbSizeCache()));
                    String destPath = getDestFolder();
                    dumpMessage("###start create and clear dest folder:"+destPath);
                    boolean success = emptyFolder(destPath);
                    if (success == false) {
                        fireEvent("event=EVT_NeedAccessSdAuth\r\n");
                        return -1;
                    }
                    else {
                        dumpMessage("clear download folder success:" + destPath);
                    }
                }
                boolean canAccessSD = false;
                try {
                    // The test folder sits beside the destination folder, e.g.
                    // ".../obb/com.example" becomes ".../obb/com.example.test"; it is created,
                    // checked for existence and removed to prove the storage is writable.
                    String testPath = getDestFolder() + ".test";
                 dumpMessage("testPath="+testPath);
                 {
                     File testDir=new File(testPath);
                     testDir.mkdirs();
                  dumpMessage("testPath="+testPath+"#2");
                 }
                 {
                     File testDir=new File(testPath);
                  dumpMessage("testPath="+testPath+"#3");
                     canAccessSD = testDir.exists();
                  dumpMessage("testPath="+testPath+"#4");
                     deleteFolder(testPath);
                  dumpMessage("testPath="+testPath+"#5");
                 }
                } catch (Exception e) {
                    Log.w(TAG,"catch,e="+e.toString());
                }
               dumpMessage("canAccessSD="+canAccessSD);
               // Without write access the download is cancelled here and the caller is asked to
               // grant storage permission.
               if (canAccessSD == false) {
                   fireEvent("event=EVT_NeedAccessSdAuth\r\n");
                   cancel();
                   return -1;
               }
                // The settings are cached before any worker starts, so an interrupted download can
                // be resumed next time with the same size and worker count.
                setObbSizeCache(mGamePlatformObbSize);
                setWorkerCountCache(mWorkerCount);
                ret = 0;
	       } catch (Exception e) {
	           Log.w(TAG,e.toString());
	           e.printStackTrace();
	       }
	       return ret;
    }

    synchronized int startDownload() {
    	    // E.g. 1003 bytes over 4 workers gives 250 per worker with remainder 3: ranges 0-249,
    	    // 250-499, 500-749, and the last worker takes 750-1002.
    	    long workerDownloadSize = mGamePlatformObbSize/mWorkerCount;
    	    long workerDownloadSizeLast = mGamePlatformObbSize%mWorkerCount;
    	    // Both index and downloadBytes are int, so index*workerDownloadSize is promoted to
    	    // long, but the running total of downloadBytes can overflow for sizes of 2 GB or more.
    	    // It feeds only the log check below.
    	    int index = -1;
    	    int downloadBytes = 0;
    	    // Set before any thread starts so an early exit event cannot bring the count to zero
    	    // while other workers are still being launched.
    	    mWorkerRunningCount = mWorkerCount;
    	    for (DownloadWorker worker : mWorkers) {
    	        index ++;
    	        long rangeMin = index * workerDownloadSize;
    	        long rangeMax = rangeMin+workerDownloadSize-1;
    	        if (index == mWorkerCount-1) {
    	            rangeMax += workerDownloadSizeLast;
    	        }
            downloadBytes += rangeMax-rangeMin+1;
    	        Bundle bundle = new Bundle();
    	        bundle.putLong("obbSize", mGamePlatformObbSize);
    	        bundle.putInt("index", index);
    	        bundle.putLong("rangeMin", rangeMin);
    	        bundle.putLong("rangeMax", rangeMax);
    	        bundle.putString("url", mUrl);
    	        bundle.putString("localObbFileName",mLocalObbFileName+"."+index);
            worker.setBundle(bundle);
            // Each call starts a fresh thread per worker, so a worker object must not still be
            // running from an earlier call.
            new Thread(worker).start();
    	    }
        if (downloadBytes == mGamePlatformObbSize) {
            Log.w(TAG,"calc download bytes ok");
        }
        else {
            Log.w(TAG,"calc download bytes error");
        }
        return 0;
    }

    int combineDownloadFiles() {
        // Joins the part files in index order into the final file; mCombineFileBytes grows as
        // bytes are copied, which drives isCombineFile and getCombineFilePercent.
        fireEvent("event=EVT_CombineFile\r\n");
        int ret = 0;
        FileOutputStream fos = null;
        FileInputStream fis = null;
        try {
            String localFullPath = getDestFolder() + mLocalObbFileName;
            // Any earlier combined file is deleted first so the output starts empty rather than
            // appending to stale data.
            deleteFile(new File(localFullPath));

            fos = new FileOutputStream(localFullPath);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            byte[] b = new byte[16384];
            int len = 0;
            for (int i=0; i<mWorkerCount; ++i) {
                String sourceFilePath = localFullPath+"."+i;
                fis = new FileInputStream(new File(sourceFilePath));
                BufferedInputStream bis = new BufferedInputStream(fis);
                while((len = bis.read(b))!=-1){
                    bos.write(b, 0, len);
                    mCombineFileBytes += len;
                }
                bos.flush();
                bis.close();
                fis.close();
            }
            bos.close();
            fos.close();

            String md5 = mBundle.getString("md5");
            // The check runs only for a 32-character expected MD5, compared without regard to
            // case; a null digest from getMd5 throws and is caught below as -1.
            if (md5 != null && md5.length() == 32) {
                fireEvent(String.format("event=EVT_MD5Checking\r\n"));
                String fileMD5 = FileMD5.getMd5(localFullPath);
                Log.w(TAG, "md5=" + fileMD5);
                if (md5.compareToIgnoreCase(fileMD5) == 0) {
                    ret = 0;
                    fireEvent(String.format("event=EVT_MD5CheckSuccess\r\n"));
                }
                else {
                    ret = -1;
                    fireEvent(String.format("event=EVT_MD5CheckFail\r\n"));
                }
            }
            else {
                // Part files are deleted only when no MD5 is given; after an MD5 check they stay
                // on disk.
                for (int i=0; i<mWorkerCount; ++i) {
                    String sourceFilePath = localFullPath+"."+i;
                    deleteFile(new File(sourceFilePath));
                }
            }
        }
        catch (IOException e) {
            fireEvent(String.format("event=EVT_IOException\r\ndesc=maybe no space\r\n"));
            ret = -1;
            Log.w(TAG,e.toString());
            e.printStackTrace();
        }
        catch (Exception e) {
            ret = -1;
            Log.w(TAG,e.toString());
            e.printStackTrace();
        }
        finally {
            // a missing part file or a full disk leaves the streams open otherwise
            try {
                if (fis != null) fis.close();
                if (fos != null) fos.close();
            }
            catch (IOException e) {
                Log.w(TAG,e.toString());
            }
        }
        return ret;
    }

    public long getSpeed() {
        // The first call only records a baseline and returns the previous speed, which starts at
        // 0.
        if (mLastTick == 0) {
            mLastTick = System.currentTimeMillis();
            mLastDownloadBytes = getDownloadBytes();
        }

        long tnow = System.currentTimeMillis();
        long delta = tnow - mLastTick;
        // The speed is recomputed at most every 3 seconds, e.g. 6 MB more after 4000 ms gives
        // 6291456 * 1000 / 4000 = 1572864 bytes per second.
        if (delta <= 3000) {
            return mLastSpeed;
        }
        
        long downloadBytes = getDownloadBytes();

        long speed = (downloadBytes - mLastDownloadBytes) * 1000 / delta;
        mLastDownloadBytes = downloadBytes;
        mLastTick = tnow;
        mLastSpeed = speed;
        return mLastSpeed;
    }

    boolean isWorkerDownloading() {
        boolean bDownloading = false;
        for (DownloadWorker worker : mWorkers) {
            if (worker.isDownloading()) {
                Log.w(TAG, "worker." + worker.getWorkerIndex() + " is downloading");
                bDownloading = true;
                break;
            }
        }
        return bDownloading;
    }

    /**
     * Fires EVT_StartDownload the first time any worker is downloading and EVT_ResumeDownload when
     * activity returns after a suspension. When no worker is active it fires EVT_SuspendDownload
     * once per idle period, and not at all when every byte is already counted.
     */
    void checkStatus() {
        if (isWorkerDownloading()) {
            if (mFirstDownloading) {
                mFirstDownloading = false;
                fireEvent(String.format("event=EVT_StartDownload\r\n"));
            }
            else if (mDownloadSuspending){
                fireEvent(String.format("event=EVT_ResumeDownload\r\n"));
            }
            mDownloadSuspending = false;
        }
        else {
            if (mDownloadSuspending == false) {
                mDownloadSuspending = true;
                if (getDownloadBytes() != mGamePlatformObbSize) {
                    fireEvent(String.format("event=EVT_SuspendDownload\r\n"));
                }
            }
        }
    }


    // events from the download workers

    @Override
    public void onEvent(EventSource sender, String event) {
        // Only the workers register this object as their callback, so every sender is a
        // DownloadWorker.
        DownloadWorker worker = (DownloadWorker)sender;
        int workerIndex = worker.getWorkerIndex();
        // Carriage returns and line feeds are replaced so the whole event fits on one log line.
        String sz = event.replace('\r', '^');
            sz = sz.replace('\n', '~');
        dumpMessage("worker["+workerIndex+"] event,msg=["+sz+"]");
        TextProtocol tp = new TextProtocol();
        tp.parse(event);
        String evt = tp.getString("event");
        Log.w(TAG, "event="+evt);
        if ( evt.compareTo("EVT_DownloadStatusChange")==0
             || evt.compareTo("EVT_SuspendDownload")==0) {
            checkStatus();
        }
        else if (evt.compareTo("EVT_FileVersionUnmatch") ==0) {
            // The sizes are handed on as the worker wrote them, so a package of 2 GB or more keeps
            // them whole.
            String obbSize = tp.getString("obbSize");
            String remoteFileSize = tp.getString("remoteFileSize");
            String remoteUrl = tp.getString("remoteUrl");
            String msg = String.format("event=EVT_FileVersionUnmatch\r\nobbSize=%s\r\nremoteFileSize=%s\r\nremoteUrl=%s\r\n",obbSize,remoteFileSize,remoteUrl);
            fireEvent(msg);
            cancel();
        }
        else if (evt.compareTo("EVT_FileError") ==0) {
            // Both values are read as ints and re-sent with %d, so positions beyond the int range
            // do not arrive whole.
            int startPosition = tp.getInt("startPosition");
            int rangeMax = tp.getInt("rangeMax");
            String msg = String.format("event=EVT_FileError\r\nstartPosition=%d\r\nrangeMax=%d\r\n",startPosition,rangeMax);
            fireEvent(msg);
            cancel();
        }
        else if (evt.compareTo("EVT_WorkerExit") ==0) {
            --mWorkerRunningCount;
            // A nonzero exit code from any worker marks the whole download as failed, and the last
            // exit sets the flag that download() polls.
            int ret = tp.getInt("ret");
            Log.w(TAG, "worker."+workerIndex+" ret="+ret);
            if (ret != 0) {
                mWorkerHasError = true;
                Log.w(TAG, "mWorkerHasError="+mWorkerHasError);
            }
            if (mWorkerRunningCount == 0) {
                mWorkersFinish = true;
            }
        }
    }
}
