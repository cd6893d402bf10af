/*
 * Paints a Duang wheel twice into 200 by 200 images, changing only the Sun's rasi, and compares
 * pixels to show the Sun's digit moves while the rest of the wheel stays the same.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class DuangTest {
  private static BufferedImage Paint(long sunRasi) {
    Duang d = new Duang();
    d.year = 1285;
    d.month = 6;
    d.date = 15;
    d.rasi[0] = sunRasi;
    BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
    d.paintComponent(image.getGraphics());
    return image;
  }

  /**
   * The region is half open in x and y, and the scan stops at the first pixel that differs.
   */
  private static boolean Differs(BufferedImage a, BufferedImage b, int x0, int y0, int x1, int y1) {
    for (int x = x0; x < x1; x++) {
      for (int y = y0; y < y1; y++) {
        if (a.getRGB(x, y) != b.getRGB(x, y)) {
          return true;
        }
      }
    }
    return false;
  }

  @Test
  public void BodyDigitIsDrawnWhereItsRasiPutsIt() {
    BufferedImage aries = Paint(0);
    BufferedImage libra = Paint(6);
    // rasi 0 puts the Sun's "1" at the top of the wheel, near 91,30; rasi 6 at the bottom,
    // near 109,180; nothing else on the wheel changes.
    assertTrue(Differs(aries, libra, 88, 20, 100, 32));
    assertTrue(Differs(aries, libra, 106, 170, 118, 182));
    assertFalse(Differs(aries, libra, 0, 40, 200, 165));
  }
}
