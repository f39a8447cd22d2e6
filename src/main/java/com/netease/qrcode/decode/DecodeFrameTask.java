/*
 * Decodes one camera preview frame on a pool thread. It rotates the luminance plane a quarter
 * turn, crops a band around the scan frame, and runs the custom reader first with a
 * global-histogram binarizer and then with a hybrid one. It then posts decode_succeeded with the
 * Result, or decode_failed, to the scanner's handler. The constructor hands the reader the camera,
 * crop rectangle and zoom flag, so those values are fixed when the task is created.
 */
package com.netease.qrcode.decode;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.netease.qrcode.AbstractScannerActivity;
import com.netease.qrcode.R;
import com.netease.qrcode.interfaces.IScanner;

public class DecodeFrameTask implements Runnable{
	
	private byte[] data;
	
	private IScanner scanner;

	private CustomQRCodeReader customQRCodeReader;
	
	/**
	 * Per-instance flag set at the end of run; a later run of this same instance clears the pool's
	 * queue and returns without decoding.
	 */
	private volatile boolean decoded = false;
	
	public DecodeFrameTask(byte[] data, IScanner scanner) {
		super();
		this.data = data;
		this.scanner = scanner;
		
		customQRCodeReader = new CustomQRCodeReader();
		
		// With the camera closed, the reader gets no camera or frame, and zoom stays off.
		if( ((AbstractScannerActivity)scanner).getCameraManager().isOpen() ){
			// 将camera传递给自定义的reader，using its zoom method do zoom
			customQRCodeReader.setCamera(((AbstractScannerActivity)scanner).getCameraManager().getCamera());
			customQRCodeReader.setFrame(((AbstractScannerActivity)scanner).getCropRect());
			// 是否准备好自动变焦
			boolean autoZoom = ((AbstractScannerActivity)scanner).isScanBoxReady();
			// 配置是否进行2D码自动变焦
			customQRCodeReader.setAutoZoom(autoZoom);
		}
		
	}

	@Override
	public void run() {
		if(decoded){
			DecodeThreadPool.Holder.instance.clearQueuedTasks();
			return;
		}
		
		byte[] outBuf = this.data;
		
		// Without a preview size nothing is decoded and no message is posted.
		Camera.Size size = ((AbstractScannerActivity)scanner).getCameraManager().getPreviewSize();
        
        byte[] reverseImageByteArray;
        if(size != null){
        	
			int width = size.width;
			int height = size.height;
			
            Rect framingRect = ((AbstractScannerActivity)scanner).getCropRect();
            
            // 解码结果
			Result result = null;
            
            // 扫描框内的图片
            PlanarYUVLuminanceSource source;
            
            // 截取图片部分
            if(framingRect != null) {
            	
            	// The crop top is the frame top minus (height - frame width)/2, clamped at 0. For
            	// example, height 720, frame width 480 and top 300 give 180. The crop spans the
            	// full rotated width and ends at the frame bottom plus the same amount, clamped at
            	// the rotated height.
            	long startTs = System.currentTimeMillis();
            	
            	// 1，旋转
            	
			  	reverseImageByteArray = new byte[outBuf.length];
			  	// Rotates only the first width*height bytes, the luminance plane, 90 degrees
			  	// clockwise: pixel (x, y) lands at row x, column height-1-y of a height-wide
			  	// image. In a 640x480 frame, pixel (0, 0) goes to index 479.
			  	for (int y = 0; y < height; y++) {
		            for (int x = 0; x < width; x++) {
		                reverseImageByteArray[x * height + height - y - 1] = outBuf[x + y * width];
		            }
		        }
			  	
    			// 剪切(top-(h0-w0)/2)~(bottom+(h0-w0)/2)
			    //  认为是正方形QR码
			  	
			  	// 2,剪切
                source = new PlanarYUVLuminanceSource(reverseImageByteArray, 
		          		height, 
		          		width, 
		          		0, 
		          		
		          		(framingRect.top - (height-framingRect.width())/2 < 0)?0:(framingRect.top - (height-framingRect.width())/2),
		          		
		          		height, 
		          		
		          		Math.min(framingRect.bottom + (height-framingRect.width())/2, width) - Math.max(0, framingRect.top - (height-framingRect.width())/2),
		          		
		          		false);
                
            }else{
            	source = null;
            }
            
            // 开始解码
            if(source != null){
	            try {
	            	
					// Only a ReaderException triggers the hybrid-binarizer retry; a null return
					// from a zoom step does not, so that frame ends as a failure.
					result = customQRCodeReader.decode( new BinaryBitmap( new GlobalHistogramBinarizer(source) ), null );
				} catch ( ReaderException e ) {
					
					try {
						// Any failure of the retry is dropped, leaving result null.
						result = customQRCodeReader.decode( new BinaryBitmap( new HybridBinarizer(source) ), null );
					} catch (Exception e2) {
						
					}
					
				} finally{
					customQRCodeReader.reset();
				}
            }
            
            Handler mHandler = ((AbstractScannerActivity)scanner).getHandler();
			// A null result covers a missing crop rectangle, both binarizers failing and a zoom
			// step.
			if (result != null) {
				decoded = true;
                if (mHandler != null) {
                    Message message = Message.obtain(mHandler,R.id.decode_succeeded, result);
                    message.sendToTarget();
                }
            } else {
            	decoded = false;
                if (mHandler != null) {
                    Message message = Message.obtain(mHandler,
                            R.id.decode_failed);
                    message.sendToTarget();
                }
            }
            
        }
        
	}
	
}
