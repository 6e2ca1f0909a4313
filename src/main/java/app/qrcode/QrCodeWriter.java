package app.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import app.qrcode.ecl.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.QRCode;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.Map;

/**
 * QR writter which generates the image.
 */
public final class QrCodeWriter implements Writer {

  /**
   * Scales each module by one whole-number factor and centres the result, so the output is never
   * smaller than the code plus its quiet zone.
   */
  private static BitMatrix renderBitMatrix(QRCode code, int imageWidth, int imageHeight, int quietZone) {
    ByteMatrix inputBytes = code.getMatrix();
    if (inputBytes == null) {
      throw new IllegalStateException();
    }

    int inputWidth = inputBytes.getWidth();
    int inputHeight = inputBytes.getHeight();
    // The shift doubles the quiet zone because it sits on both sides: 21 modules with a zone of 4
    // give 29.
    int qrWidth = inputWidth + (quietZone << 1);
    int qrHeight = inputHeight + (quietZone << 1);
    // A width or height of 0 still yields a full-size image, because the output grows to at least
    // the QR size.
    int outputWidth = Math.max(imageWidth, qrWidth);
    int outputHeight = Math.max(imageHeight, qrHeight);

    // At least 1, since the output is never smaller than the QR. For example, 29 modules in
    // 100x100 gives 3.
    int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
    // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
    // dimensions. For example, if input is 25x25 the QR will be 33x33 including the quiet zone.
    // If the requested size is 200x160, the multiple will be 4, for a QR of 132x132. These will
    // handle all the padding from 100x100 (the actual QR) up to 200x160.
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    // Integer division puts any odd leftover pixel on the right or bottom: (100 - 21*3) / 2 = 18.
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        // Only modules equal to 1 are drawn. The quiet zone and padding stay unset in the new
        // matrix.
        if (inputBytes.get(inputX, inputY) == 1) {
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }

    return output;
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
      throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width, int height,
                          Map<EncodeHintType, ?> hints) throws WriterException {

    // A null contents throws NullPointerException here, before the format is checked.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.QR_CODE) {
      throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
    }

    // Zero is accepted and means "smallest size that fits".
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException(
              "Requested dimensions are too small: " + width + 'x' + height);
    }

    ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
    // Default quiet zone size in modules
    int quietZone = 4;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        // Values are read through toString, so either the enum or its name works. An unknown name
        // makes valueOf throw IllegalArgumentException.
        errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        // A MARGIN whose text is not an integer throws NumberFormatException.
        quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
    }

    QRCode code = Encoder.encode(contents, com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.forBits(errorCorrectionLevel.getBits()), hints);
    return renderBitMatrix(code, width, height, quietZone);
  }

}
