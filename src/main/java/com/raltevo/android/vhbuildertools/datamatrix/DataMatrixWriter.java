/*
 * Renders a string as a Data Matrix (ECC 200) BitMatrix using ZXing's encoder classes. encode
 * validates its arguments and reads the shape, size and mode hints. It turns the text into data
 * codewords with MinimalEncoder or HighLevelEncoder, picks a symbol size, appends error-correction
 * codewords and places the bits into the data regions. buildSymbol then wraps each region in its
 * solid and alternating border lines, and scaleMatrix enlarges the result by a whole-number module
 * size and centres it in the requested area.
 */
package com.raltevo.android.vhbuildertools.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.MinimalEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import java.nio.charset.Charset;
import java.util.Map;

public final class DataMatrixWriter implements Writer {
    /**
     * Same as the five-argument form with null hints: shape left open, no size bounds,
     * HighLevelEncoder without forced C40.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {

        // contents must be non-null; empty text is rejected before any encoding.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        }

        // Zero is allowed for either dimension; scaleMatrix then falls back to the symbol's own
        // size.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException(
                    "Requested dimensions can't be negative: " + width + 'x' + height);
        }

        // Try to get force shape & min / max size
        SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
        Dimension minSize = null;
        Dimension maxSize = null;
        if (hints != null) {
            // A missing shape hint leaves the square or rectangular choice open (FORCE_NONE).
            shape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (shape == null) {
                shape = SymbolShapeHint.FORCE_NONE;
            }
            // Absent size hints stay null, meaning no lower or upper bound on symbol size.
            minSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
            if (minSize == null) {
                minSize = null;
            }
            maxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
            if (maxSize == null) {
                maxSize = null;
            }
        }

        // 1. step: Data encodation
        String encoded;
        // Hint values go through toString() and Boolean.parseBoolean, so Boolean.TRUE and the
        // string "true" both enable a mode and any other value counts as false. The compact path
        // ignores the size bounds and FORCE_C40 while encoding, though the lookup below still
        // applies the bounds.
        if (hints != null && hints.containsKey(EncodeHintType.DATA_MATRIX_COMPACT)
                && Boolean.parseBoolean(hints.get(EncodeHintType.DATA_MATRIX_COMPACT).toString())) {
            // hasCompactionHint is true only when the GS1_FORMAT hint is true; then 0x1D (ASCII
            // group separator) is passed as the FNC1 character, otherwise -1 passes none.
            boolean hasCompactionHint =
                    hints != null && hints.containsKey(EncodeHintType.GS1_FORMAT)
                            && Boolean.parseBoolean(hints.get(EncodeHintType.GS1_FORMAT).toString());
            Charset charset = null;
            boolean hasEncodingHint = hints != null && hints.containsKey(EncodeHintType.CHARACTER_SET);
            if (hasEncodingHint) {
                // Charset.forName throws for a name it does not recognise; without the hint, null
                // is passed.
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            encoded = MinimalEncoder.encodeHighLevel(contents, charset, hasCompactionHint ? 0x1D : -1, shape);
        } else {
            boolean hasForceC40Hint =
                    hints != null && hints.containsKey(EncodeHintType.FORCE_C40)
                            && Boolean.parseBoolean(hints.get(EncodeHintType.FORCE_C40).toString());
            encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize, hasForceC40Hint);
        }

        // Chooses a symbol from the encoded codeword count within the shape and size bounds; the
        // final true makes it throw instead of returning null when nothing fits.
        SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);

        // 2. step: ECC generation
        String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);

        // 3. step: low-level encoding
        DefaultPlacement placement = new DefaultPlacement(codewords,
                symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
        // After place(), getBit(col, row) gives each data module, in coordinates that exclude the
        // border lines.
        placement.place();

        // 4. step: add alignment patterns and scale
        return buildSymbol(placement, symbolInfo, width, height);
    }

    /**
     * Copies placed data bits into a full-size ByteMatrix and adds lines around every data region:
     * an alternating row above, a solid column on the left, an alternating column on the right and
     * a solid row below. row and colL advance separately from i and j because each region adds
     * these extra lines. With one 8x8 region, for example, the output is 1 + 8 + 1 = 10 rows by 1
     * + 8 + 1 = 10 columns.
     */
    private static BitMatrix buildSymbol(DefaultPlacement placement,
            SymbolInfo symbolInfo,
            int suggestionWidth,
            int suggestionHeight) {
        int symbolWidth = symbolInfo.getSymbolDataWidth();
        int symbolHeight = symbolInfo.getSymbolDataHeight();

        ByteMatrix symbolWriter = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());

        int row = 0;

        for (int i = 0; i < symbolHeight; i++) {
            // Alternate pattern above each data region
            if (i % symbolInfo.matrixHeight == 0) {
                int col = 0;
                for (int j = 0; j < symbolInfo.getSymbolWidth(); ++j) {
                    // Dark at column 0, then alternating across the full symbol width.
                    symbolWriter.set(col, row,
                            j % 2 == 0);
                    ++col;
                }
                ++row;
            }

            int colL = 0;
            for (int j = 0; j < symbolWidth; ++j) {
                // Solid border left of each data region
                if (j % symbolInfo.matrixWidth == 0) {
                    symbolWriter.set(colL, row, true);
                    ++colL;
                }

                symbolWriter.set(colL, row,
                        placement.getBit(j, i));
                ++colL;

                // Alternate pattern right of each data region
                if (j % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1)
                {
                    // Alternates by data row: dark when i is even, light when odd.
                    symbolWriter.set(colL, row, i % 2 == 0);
                    ++colL;
                }
            }
            ++row;

            // Solid border below each data region
            if (i % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1)
            {
                int col = 0;
                for (int k = 0; k < symbolInfo.getSymbolWidth(); ++k) {
                    symbolWriter.set(col, row,
                            true);
                    ++col;
                }
                ++row;

            }


        }

        return scaleMatrix(symbolWriter, suggestionWidth, suggestionHeight);
    }

    /**
     * Each module becomes a square rectangleSize pixels wide, the largest whole size fitting both
     * requested dimensions, centred by splitting the leftover pixels. For a 10x10 symbol in 35x35,
     * rectangleSize is min(3, 3) = 3 and both offsets are (35 - 30) / 2 = 2, so modules cover
     * pixels 2 to 31. If either requested dimension is below the symbol size, that quotient is 1,
     * so the fallback below draws at 1:1 with no offset.
     */
    private static BitMatrix scaleMatrix(ByteMatrix matrix, int width, int height) {
        // Creates the image
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int imageWidth = Math.max(width, matrixWidth);
        int imageHeight = Math.max(height, matrixHeight);
        int rectangleSize = Math.min(imageWidth / matrixWidth, imageHeight / matrixHeight);

        int output_x = (imageWidth - (matrixWidth * rectangleSize)) / 2;
        int output_y = (imageHeight - (matrixHeight * rectangleSize)) / 2;

        BitMatrix output;
        if (height >= matrixHeight && width >= matrixWidth) {
            output = new BitMatrix(width, height);
        } else {
            output = new BitMatrix(matrixWidth, matrixHeight);
            output_y = 0;
            output_x = 0;
        }

        output.clear();
        for (int input_y = 0; input_y < matrixHeight; input_y++, output_y += rectangleSize) {
            // Write the contents of this row of the barcode
            for (int input_x = 0, output_x_ = output_x; input_x < matrixWidth;
                 input_x++ , output_x_ += rectangleSize) {

                // Only dark modules are drawn; light modules and the margins stay unset.
                if (matrix.get(input_x, input_y) == 1) {
                    output.setRegion(output_x_, output_y, rectangleSize, rectangleSize);
                }
            }
        }

        return output;
    }
}
