/*
 * Encodes text as a QR code with ZXing's Encoder and draws it into a BitMatrix at least as large
 * as requested. encode checks the contents, format and dimensions first. It then reads the
 * error-correction level (default L) and the quiet-zone width (default 4) from the hints.
 * toBitMatrix then scales each module by a whole-number factor and centres the result.
 */
package com.raltevo.android.vhbuildertools.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

public final class QRCodeWriter implements Writer {
    // Scales the code's modules into the requested size, centred and surrounded by the quiet zone.
    private static BitMatrix toBitMatrix(QRCode qrCode, int width, int height, int quietZone) {
        ByteMatrix input = qrCode.getMatrix();
        if (input == null) {
            throw new IllegalStateException();
        } else {
            int inputWidth = input.getWidth();
            int inputHeight = input.getHeight();
            // The quiet zone lies on both sides, hence the doubling.
            int fullInputWidth = inputWidth + (quietZone << 1);
            int fullInputHeight = inputHeight + (quietZone << 1);
            // A request smaller than the code plus its quiet zone, including 0, grows to that
            // minimum, which makes the scale factor 1.
            int outputWidth = Math.max(width, fullInputWidth);
            int outputHeight = Math.max(height, fullInputHeight);
            // The scale is the largest whole factor that fits both ways. For a 21×21 code with
            // quiet zone 4 and a 200×200 request, fullInputWidth is 29, multiple is 6 and
            // leftPadding is (200 − 126) / 2 = 37.
            int multiple = Math.min(outputWidth / fullInputWidth, outputHeight / fullInputHeight);
            // Padding is measured from the code without its quiet zone, so all leftover space,
            // quiet zone included, is split evenly around the modules.
            int leftPadding = (outputWidth - inputWidth * multiple) / 2;
            int topPadding = (outputHeight - inputHeight * multiple) / 2;
            BitMatrix output = new BitMatrix(outputWidth, outputHeight);
            int inputY = 0;

            for(int outputY = topPadding; inputY < inputHeight; outputY += multiple) {
                int inputX = 0;

                for(int outputX = leftPadding; inputX < inputWidth; outputX += multiple) {
                    if (input.get(inputX, inputY) == 1) {
                        output.setRegion(outputX, outputY, multiple, multiple);
                    }

                    ++inputX;
                }

                ++inputY;
            }

            return output;
        }
    }

    @Override

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {

        // Null hints give level L and a quiet zone of 4.
        return encode(contents, format, width, height, null);

    }


    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        } else if (width >= 0 && height >= 0) {
            ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
            int quietZone = 4;
            if (hints != null) {
                if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                    // valueOf on toString accepts either an ErrorCorrectionLevel or its name; any
                    // other name throws IllegalArgumentException.
                    errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
                }

                if (hints.containsKey(EncodeHintType.MARGIN)) {
                    // A non-numeric margin throws NumberFormatException.
                    quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
                }
            }

            QRCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
            return toBitMatrix(code, width, height, quietZone);
        } else {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }
    }
}
