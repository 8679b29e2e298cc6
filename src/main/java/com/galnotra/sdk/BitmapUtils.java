/*
 * Loads a picture chosen through an image picker and shrinks it toward a target size without
 * decoding it at full resolution. startImagePicker launches the picker. The Intent it returns
 * carries either a content Uri or a Bitmap under the "data" extra. A Uri is first measured with a
 * bounds-only decode and then decoded again with a power-of-two inSampleSize; a Bitmap extra is
 * scaled in memory by the same halving rule. File paths take the same two-pass route through
 * readFileImageSize and decodeScaledFile, and failures are printed and come back as a null result.
 */
package com.galnotra.sdk;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap工具.
 */
public final class BitmapUtils {

	/**
	 * Uses the longer screen side as both target width and height, so the picture is halved only
	 * while both of its halves stay at least that long; on a 1080x1920 screen maxRes is 1920.
	 * Returns null when either argument is null, when the Intent has neither a Uri nor a Bitmap
	 * extra, or when decoding fails.
	 */
	public static final Bitmap loadImageFromIntent(Activity activity, Intent data) {
		if (data == null || activity == null) {
			return null;
		}
		Uri selectedImage = data.getData();
		Bitmap bmp = null;
		Display display = activity.getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		int maxRes = Math.max(width, height);// 屏幕分辨率
		if (selectedImage == null) {// 部分系统可能会把选中的图片以Bitmap方式传递过来
			Bundle extras = data.getExtras();
			if (extras != null && extras.containsKey("data")) {
				Object raw = extras.get("data");
				// Only a Bitmap value is used; any other type stored under "data" leaves bmp null.
				if(raw instanceof Bitmap) {
					bmp = scaleBitmap((Bitmap) raw, maxRes, maxRes);
				}
			}
		} else {
			try {
				bmp = decodeScaledBitmap(activity.getContentResolver(), selectedImage, maxRes, maxRes);
			} catch (Exception e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		}
		return bmp;
	}

	/**
	 * Same two-route handling as loadImageFromIntent, but with caller-chosen target width and
	 * height instead of the screen's longer side; non-positive sizes make both helpers return
	 * null.
	 */
	private static Bitmap loadScaledImageFromIntent(Activity activity, Intent data, int width, int height) {
		if (data == null || activity == null) {
			return null;
		}
		Uri selectedImage = data.getData();
		Bitmap bmp = null;
		if (selectedImage == null) {
			Bundle extras = data.getExtras();
			if (extras != null && extras.containsKey("data")) {
				Object raw = extras.get("data");
				if(raw instanceof Bitmap) {
					bmp = scaleBitmap((Bitmap) raw, width, height);
				}
			}
		} else {
			try {
				bmp = decodeScaledBitmap(activity.getContentResolver(), selectedImage, width, height);
			} catch (Exception e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		}
		return bmp;
	}

	/**
	 * Reads the Uri twice: readImageSize opens it once only for the dimensions, then it is
	 * reopened for the real decode because the first stream was consumed and closed. Returns null
	 * for null arguments, non-positive sizes or a Uri that cannot be opened.
	 */
	private static Bitmap decodeScaledBitmap(ContentResolver contentResolver, Uri selectedImage, int reqwidth, int reqheight) {
		if(contentResolver != null && selectedImage != null && reqwidth > 0 && reqheight > 0) {
			Point pt = readImageSize(contentResolver, selectedImage);
			if(pt != null) {
				int insampleSize = 1;
				// Doubles the sample size while halving once more would still leave both sides at
				// or above the request. Example: a 4000x3000 image with 1080x1080 requested gives
				// 2000 and 1500, both >= 1080, so 2; then 1000 < 1080 stops, and the decode comes
				// out near 2000x1500.
				while((pt.x/insampleSize)/2 >= reqwidth && (pt.y/insampleSize)/2 >= reqheight) {
					insampleSize *= 2;
					// The check runs after doubling, so the largest sample size reached is 64,
					// where the loop breaks because 64 exceeds 32.
					if(insampleSize > Math.pow(2, 5)) break;
				}
				
				Options opts = new Options();
				// BitmapFactory reduces each side by this factor while decoding, so the full-size
				// pixels are never held in memory.
				opts.inSampleSize = insampleSize;
				InputStream is = null;
				Bitmap bitmap = null;
				try {
					is = contentResolver.openInputStream(selectedImage);
					bitmap = BitmapFactory.decodeStream(is, null, opts);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				// Null when the stream could not be opened or its data could not be decoded.
				return bitmap;
			}
		}
		return null;
	}

	/**
	 * In-memory counterpart of the sample-size rule for an already decoded Bitmap: wTimes halves
	 * with every doubling, and the output is the source size times wTimes. Example: 2000x1500 with
	 * 720x720 requested halves once (1000 and 750 are both >= 720), so wTimes is 0.5 and the
	 * output is 1000x750; when no halving applies the factor stays 1.
	 */
	private static Bitmap scaleBitmap(Bitmap source, int w, int h) {
		if (source != null && w > 0 && h > 0) {
			float wTimes = 1f;
			int sourceWidth = source.getWidth();
			int sourceHeight = source.getHeight();
			int insampleSize = 1;
			while((sourceWidth/insampleSize)/2 >= w && (sourceHeight/insampleSize)/2 >= h) {
				insampleSize *= 2;
				wTimes = wTimes/2f;
				if(insampleSize > Math.pow(2, 5)) break;
			}
			// The int casts truncate, so 1001 * 0.5 becomes 500, and the matrix below is built
			// from these truncated sizes.
			int dstWidth = (int) (sourceWidth * wTimes);
			int dstHeight = (int) (sourceHeight * wTimes);
			Matrix matrix = new Matrix();
			// postScale takes scale factors, not target sizes
			matrix.postScale((float) dstWidth / sourceWidth, (float) dstHeight / sourceHeight);
			// Passing true turns on bilinear filtering for a smoother downscale.
			return Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
		}
		return null;
	}
	
	/**
	 * File-path twin of decodeScaledBitmap: readFileImageSize measures the file, the same halving
	 * loop picks inSampleSize (at most 64), and a fresh FileInputStream is decoded with it.
	 */
	private static Bitmap decodeScaledFile(String path, int reqwidth, int reqheight) {
		if(!TextUtils.isEmpty(path) && reqwidth > 0 && reqheight > 0) {
			Point pt = readFileImageSize(path);
			if(pt != null) {
				int insampleSize = 1;
				while((pt.x/insampleSize)/2 >= reqwidth && (pt.y/insampleSize)/2 >= reqheight) {
					insampleSize *= 2;
					if(insampleSize > Math.pow(2, 5)) break;
				}
				Options opts = new Options();
				opts.inSampleSize = insampleSize;
				InputStream is = null;
				Bitmap bitmap = null;
				try {
					is = new FileInputStream(path);
					bitmap = BitmapFactory.decodeStream(is, null, opts);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				return bitmap;
			}
		}
		return null;
	}
	
	/**
	 * With inJustDecodeBounds set, decodeStream allocates no pixels and only fills outWidth and
	 * outHeight. Only a failed open returns null. If the data is not a readable image,
	 * BitmapFactory sets the out fields to -1; integer division turns that into 0 in the callers'
	 * loop test, so the loop stops at once with sample size 1.
	 */
	private static Point readImageSize(ContentResolver contentResolver, Uri selectedImage) {
		if(contentResolver != null && selectedImage != null) {
			Options opts = new Options();
			opts.inJustDecodeBounds = true;
			InputStream is = null;
			try {
				is = contentResolver.openInputStream(selectedImage);
				BitmapFactory.decodeStream(is, null, opts);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return null;
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			Point pt = new Point();
			pt.x = opts.outWidth;
			pt.y = opts.outHeight;
			return pt;
		}
		return null;
	}
	
	/**
	 * Same bounds-only measurement for a file path; a null or empty path returns null, and so does
	 * a missing file after its error is printed.
	 */
	private static Point readFileImageSize(String path) {
		if(!TextUtils.isEmpty(path)) {
			Options opts = new Options();
			opts.inJustDecodeBounds = true;
			InputStream is = null;
			try {
				is = new FileInputStream(path);
				BitmapFactory.decodeStream(is, null, opts);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return null;
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			Point pt = new Point();
			pt.x = opts.outWidth;
			pt.y = opts.outHeight;
			return pt;
		}
		return null;
	}
	
	/**
	 * The request goes out with the caller's requestCode, which comes back in onActivityResult.
	 */
	public static final void startImagePicker(Activity activity, int requestCode) {
		if (activity != null) {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			activity.startActivityForResult(intent, requestCode);
		}
	}
	
	/**
	 * Encodes the bitmap to bytes, as WebP on API level 14 (ICE_CREAM_SANDWICH) and above and as
	 * JPEG below it; quality follows Bitmap.compress, 0 to 100.
	 */
	private static byte[] compressBitmap(Bitmap source, int quality, boolean recycle) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		source.compress(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? CompressFormat.WEBP : CompressFormat.JPEG, quality, baos);
		// Recycling happens only after compress has read the pixels; with recycle true the caller
		// must not touch source afterwards.
		if(recycle) {
			source.recycle();
		}
		byte[] bts = baos.toByteArray();
		try {
			baos.close();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return bts;
	}
}
