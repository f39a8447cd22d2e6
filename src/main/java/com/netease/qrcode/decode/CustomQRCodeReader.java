/*
 * Decodes QR codes from a binarized frame with ZXing's detector and decoder, and can zoom the
 * camera when the detected code is small and sits low in the scan frame. Callers set the camera,
 * the frame rectangle and the auto-zoom flag through the setters, and decode reads them on every
 * call. When a zoom step is applied, decode returns null instead of a Result, so a frame is either
 * zoomed or decoded, never both. Images flagged PURE_BARCODE skip detection and zoom and are
 * sampled directly by extractPureBits.
 */
package com.netease.qrcode.decode;

import android.graphics.Rect;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;
import com.google.zxing.qrcode.detector.Detector;

import java.util.List;
import java.util.Map;

/**
 * QR code reader that can zoom the camera in when the detected code is small inside the scan frame.
 */
public class CustomQRCodeReader implements Reader {

    /**
     * Shared empty point array for pure-image results, which carry no detected positions.
     */
    private static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    /**
     * One ZXing decoder is reused across calls; decode keeps no other per-call state in fields.
     */
    private final Decoder decoder = new Decoder();
    /**
     * Zoom inputs stay null or false until the setters are called, and any of them missing
     * disables zooming.
     */
    private Camera camera;
    private boolean autoZoom = false;
    private Rect frame;

    @Override
    public Result decode(BinaryBitmap image)
            throws NotFoundException, ChecksumException, FormatException {
        // Delegates with null hints, so detection always runs and zoom may apply.
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
            throws NotFoundException, ChecksumException, FormatException {
    	
        // 定义解码结果
        DecoderResult decoderResult;
        // 定义标志点数组
        ResultPoint[] points;
        
        // Only the presence of the PURE_BARCODE key matters here; its value is not read.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
        	// 童鞋们根据需要自己决定是否支持PURE_BARCODE
        	
            BitMatrix bits = extractPureBits(image.getBlackMatrix());
            decoderResult = decoder.decode(bits, hints);
            points = NO_POINTS;
            
        } else {
        	
        	// 1，检测QR码
        	
            DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect(hints);
            
            // 2，2D码变焦
            
            // 获取摄像头
            Camera camera = this.camera;
            // 获取码点
            ResultPoint[] qrCodePoints = detectorResult.getPoints();
            // 获取扫描框
            Rect scanBoxRect = this.frame;
            // 是否准备好
            boolean gameReady = this.autoZoom;
            
            // 是否进行变焦
            boolean doZoom = false;
            
            // Zoom is considered only when enabled, the frame is known and at least three points
            // were detected. mainRect trims a quarter of the frame height from the left, top and
            // right but keeps the bottom, so a 480x480 frame at (100,300) gives
            // (220,420)-(460,780). All three points must fall inside it, and Rect.contains
            // excludes the right and bottom edges.
            if( gameReady && qrCodePoints!=null && qrCodePoints.length>=3 && scanBoxRect!=null ){
            	
            	// 去掉上面和左右部分区域
            	Rect mainRect = new Rect(
	            	scanBoxRect.left + scanBoxRect.height()/4, 
	            	scanBoxRect.top + scanBoxRect.height()/4, 
	            	scanBoxRect.right - scanBoxRect.height()/4, 
	            	scanBoxRect.bottom);
            	
	            	// 3个定点中的2个
	            	int x1 = (int) qrCodePoints[0].getX();
                    int y1 = (int) qrCodePoints[0].getY();
	            	int x2 = (int) qrCodePoints[1].getX();
                    int y2 = (int) qrCodePoints[1].getY();
                    // 第3个
                    int x3 = (int) qrCodePoints[2].getX();
                    int y3 = (int) qrCodePoints[2].getY();
	            	
	            	if( mainRect.contains(x1, y1) && 
	            		mainRect.contains(x2, y2) &&
	            		mainRect.contains(x3, y3)	){
	            		doZoom = true;
	            	}
	            	
            }
            
            if( doZoom ){
            	
	            // 前两个定点间的距离
	            int distance = 0;
	            // The first two detected points give a size measure for the code: their
	            // straight-line distance, truncated to int.
	            if( qrCodePoints!=null && qrCodePoints.length>=3 ){
	            	
	            	// 3个定点中的2个
	            	float x1 = qrCodePoints[0].getX();
                    float y1 = qrCodePoints[0].getY();
	            	float x2 = qrCodePoints[1].getX();
                    float y2 = qrCodePoints[1].getY();
                    
                    distance = (int) Math.sqrt( Math.abs(x1-x2)*Math.abs(x1-x2) + Math.abs(y1-y2)*Math.abs(y1-y2) );
	            	
	            }
	            
	            boolean zooming = false;
	            // A distance of 0 or a missing camera leaves zooming false, so decoding continues
	            // on this frame.
	            if( distance!=0 && camera!=null ){
	            	
	            	if( distance < 0 )distance = -distance;
	            	
	            	// 扫描框宽度
                  	int rect480 = scanBoxRect.right - scanBoxRect.left;
                  	
                  	// 获取参数
                    Camera.Parameters parameters = camera.getParameters();
                    
                    // 是否支持
                    if( parameters.isZoomSupported() ){
                    	
                    	int max = parameters.getMaxZoom();	//最大放大倍数
                    	int zoom = parameters.getZoom();		//当前放大倍数
                    	
                    	// Thresholds are fractions of the frame width. For a 480-wide frame, a
                    	// distance up to 40 jumps to a quarter of the max zoom (max 60 gives 15)
                    	// unless already there; 41 to 68 adds a tenth of max (6) only while the
                    	// result stays below that quarter, so zoom 6 goes to 12 but zoom 10 would
                    	// reach 16 and is left alone. Larger codes are never zoomed.
                    	if( distance <= rect480/12 ){
                    		
                    		int to = max/4;		//最大倍数的1/4
                    		if(zoom < to){
                    			parameters.setZoom(to);
                    			// getParameters returns a separate Parameters object, so the new
                    			// zoom takes effect only once written back with setParameters.
                    			camera.setParameters(parameters);
                    			zooming = true;
                    		}
                    		
                    	}else if( distance <= rect480/7 ){
                    		
                    		int to = zoom+max/10;	//在当前基础上增加最大倍数的10%
                    		if(to < max/4){
                    			parameters.setZoom(to);
                    			camera.setParameters(parameters);
                    			zooming = true;
                    		}
                    	}
                    	
                    }
                    
	            }
	            
	            // Returning null skips decoding of this frame; DecodeFrameTask treats null like a
	            // miss and reports decode_failed.
	            if( zooming ) return null;
            }
            
            // 3，解码QR码得到结果
            
            decoderResult = decoder.decode(detectorResult.getBits(), hints);
            points = detectorResult.getPoints();
        }

        // When the decoder reports a mirrored read, the metadata adjusts the points to match.
        if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
            ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
        }

        // Builds the ZXing Result and attaches byte segments, error-correction level and
        // structured-append data only when the decoder supplied them.
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points,
                BarcodeFormat.QR_CODE);
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        if (decoderResult.hasStructuredAppend()) {
          result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE,
        		  decoderResult.getStructuredAppendSequenceNumber());
          result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY,
        		  decoderResult.getStructuredAppendParity());
        }
        
        return result;
    }

    /**
     * The reader keeps no per-decode state; the zoom settings from the setters survive this call.
     */
    @Override
    public void reset() {
        // do nothing
    }

    /**
     * This method detects a code in a "pure" image -- that is, pure monochrome image
     * which contains only an unrotated, unskewed, image of a code, with some white border
     * around it. This is a specialized method that works exceptionally fast in this special
     * case.
     */
    private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {

        // The first and last black pixels bound the code; with no black pixel at all there is
        // nothing to sample.
        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] rightBottomBlack = image.getBottomRightOnBit();
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        int height = image.getHeight();
        int width = image.getWidth();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        // Walks diagonally from the top-left black pixel and stops at the fifth colour change, the
        // first white pixel after the finder pattern's 1:1:3:1:1 modules. The distance walked is
        // therefore 7 modules, so 28 pixels gives a module size of 4.
        boolean inBlack = true;
        int transitions = 0;
        while (x < width && y < height) {
            if (inBlack != image.get(x,y)) {
                if (++transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        // Reaching an image edge before five changes means no finder pattern was crossed.
        if (x == width || y == height) {
            throw NotFoundException.getNotFoundInstance();
        }

        float moduleSize = (float) (x - leftTopBlack[0]) / 7.0f;
        y = leftTopBlack[1];
        int right = rightBottomBlack[0];
        x = leftTopBlack[0];
        int bottom = rightBottomBlack[1];
        if (x >= right || y >= bottom) {
            throw NotFoundException.getNotFoundInstance();
        }

        if (bottom - y != right - x) {
            // Special case, where bottom-right module wasn't black so we found something else in the last row
            // Assume it's a square, so use height as the width
            right = x + (bottom - y);
            if (right >= image.getWidth()) {
                // Abort if that would not fit in the image
                throw NotFoundException.getNotFoundInstance();
            }
        }

        // Dimensions in modules: a 21-module code drawn at 4 pixels spans 84 pixels, and 84 / 4
        // rounds to 21.
        int matrixWidth = Math.round((right - x + 1) / moduleSize);
        int matrixHeight = Math.round((bottom - y + 1) / moduleSize);
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        if (matrixHeight != matrixWidth) {
            // Only possibly decode square regions
            throw NotFoundException.getNotFoundInstance();
        }

        // Push in the "border" by half the module width so that we start
        // sampling in the middle of the module. Just in case the image is a
        // little off, this will help recover.
        int nudge = (int) (moduleSize / 2.0f);
        y += nudge;
        x += nudge;

        // But careful that this does not sample off the edge
        int nudgedTooFarRight = x + (int) ((matrixWidth - 1) * moduleSize) - right;
        // The last sample sits at x + (matrixWidth-1)*moduleSize; if that passes right, x is
        // pulled back by the overshoot, which may not exceed the nudge. With a nudge of 2, 21
        // modules of 4 pixels and right = left + 83, the last sample lands at left + 82, so no
        // pull-back is needed.
        if (nudgedTooFarRight > 0) {
            if (nudgedTooFarRight > nudge) {
                // Neither way fits; abort
                throw NotFoundException.getNotFoundInstance();
            }
            x -= nudgedTooFarRight;
        }
        int nudgedTooFarDown = y + (int) ((matrixHeight - 1) * moduleSize) - bottom;
        if (nudgedTooFarDown > 0) {
            if (nudgedTooFarDown > nudge) {
                // Neither way fits; abort
                throw NotFoundException.getNotFoundInstance();
            }
            y -= nudgedTooFarDown;
        }

        // Now just read off the bits
        BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
        // Samples one pixel per module at its nudged centre; the row offset is computed once per
        // row.
        for (int i = 0; i < matrixHeight; i++) {
            int iOffset = y + (int) (i * moduleSize);
            for (int j = 0; j < matrixWidth; j++) {
                if (image.get(x + (int) (j * moduleSize), iOffset)) {
                    bits.set(j, i);
                }
            }
        }
        return bits;
    }
    
    //默认关闭
    public void setAutoZoom(boolean ready){
    	// Read on each decode; false by default, which disables zooming.
    	this.autoZoom = ready;
    }
    
    /**
     * 传入用于变焦的摄像头
     */
    public void setCamera(Camera camera) {
		// Kept as given; decode reads its parameters and writes the zoom back to it.
		this.camera = camera;
	}
    
    // set scan-frame rect
  	public void setFrame(Rect frame){
  		// Frame rectangle used for the zoom region and the width-based thresholds; null disables
  		// zooming.
  		this.frame = frame;
  	}

}
