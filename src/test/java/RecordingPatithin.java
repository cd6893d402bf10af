import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.SwingUtilities;

/**
 * The main window, noting each number that its paint draws by cell and offset, so that tests
 * can read what the table and the date box show.
 */
class RecordingPatithin extends Patithin {
  /**
   * A concurrent map, because the window's own repaints on the event thread may write while a test
   * reads.
   */
  final Map<String, Integer> drawn = new ConcurrentHashMap<String, Integer>();
  /** As the last PaintNow left them: Sun, Moon, mansion, tithi and weekday of columns 0 to 14. */
  Patithin.Rec15[] columns;
  /** Each planet's place on the day before the window (index 0) and in columns 0 to 14. */
  Patithin.Angle[][] planets;

  static RecordingPatithin Open() throws Exception {
    // A lambda can only assign into an array, not a local variable. invokeAndWait sets it before
    // the return.
    RecordingPatithin[] p = new RecordingPatithin[1];
    OnEdt(() -> p[0] = new RecordingPatithin());
    return p[0];
  }

  static void OnEdt(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }

  /** Paints the window for a year and day, as after the keys have set them. */
  void Show(long year, long sutin0) throws Exception {
    OnEdt(() -> {
      this.year = year;
      this.sutin0 = sutin0;
      PaintNow();
    });
  }

  void PaintNow() {
    // Cleared so that numbers from an earlier date can't answer At.
    drawn.clear();
    // Painting into an off-screen image records every number without waiting for the window to
    // repaint.
    Graphics g = new BufferedImage(576, 361, BufferedImage.TYPE_INT_RGB).getGraphics();
    paint(g);
    g.dispose();
    // Copies, so that the window's own repaints can't change them while a test reads them.
    columns = ((Patithin.Rec15[]) Private("smArr")).clone();
    Patithin.Angle[][] saveAngle = (Patithin.Angle[][]) Private("saveAngle");
    // Ten bodies, in the order Sun, Moon, Mars, Mercury, Jupiter, Venus, Saturn, Rahu, Ketu,
    // Uranus.
    planets = new Patithin.Angle[10][];
    for (int i = 0; i < 10; i++) {
      planets[i] = saveAngle[i].clone();
    }
  }

  Integer At(int row, int col, int x, int y) {
    // Cells are keyed by their rectangle's corner, so two cells sharing a corner would overwrite
    // each other.
    return drawn.get(Key(rect[row][col], x, y));
  }

  /** The month that the date box shows; two stacked 8s are month 88. */
  int Month() {
    // A month drawn as one number sits at offset 22,-5. Month 88 is an 8 at -10 above an 8 at 0.
    if (At(1, 15, 22, -5) != null) {
      return At(1, 15, 22, -5);
    }
    return At(1, 15, 22, -10) == 8 && At(1, 15, 22, 0) == 8 ? 88 : -1;
  }

  /** The day of the month that the date box shows, 1 to 30. */
  int Day() {
    // Days 1 to 15 sit at offset 12,-10. Otherwise the number at 12,0 counts on from 15, so 3
    // there means day 18.
    return At(1, 15, 12, -10) != null ? At(1, 15, 12, -10) : At(1, 15, 12, 0) + 15;
  }

  private Object Private(String name) {
    try {
      Field f = Patithin.class.getDeclaredField(name);
      // smArr and saveAngle are private to Patithin.
      f.setAccessible(true);
      return f.get(this);
    } catch (ReflectiveOperationException e) {
      // A renamed field fails the test instead of being skipped.
      throw new AssertionError(e);
    }
  }

  private static String Key(Rectangle r, int x, int y) {
    return r.x + "," + r.y + "," + x + "," + y;
  }

  @Override
  public void drawNumber(Graphics g, Rectangle r, int n) {
    // The form without an offset is recorded at 0,0, so At(row, col, 0, 0) finds it.
    drawn.put(Key(r, 0, 0), n);
    super.drawNumber(g, r, n);
  }

  @Override
  public void drawNumber(Graphics g, Rectangle r, int n, int x, int y) {
    drawn.put(Key(r, x, y), n);
    super.drawNumber(g, r, n, x, y);
  }
}
