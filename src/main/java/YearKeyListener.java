import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Arrow keys step the year inside an era. Holding Shift steps the era instead. Each change
 * repaints the window.
 */
class YearKeyListener extends KeyAdapter {
    final Patithin outer;

    YearKeyListener(Patithin patithin) {
        super();
        outer = patithin;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.isShiftDown()) {
            // change era
            if (e.getKeyCode() == KeyEvent.VK_UP) {
                outer.year += 1;
                // A year value of 365 is only valid when sL[3] has bissext set. Otherwise
                // the year rolls over to 0 and the era moves up one more.
                if ((outer.sutin0 == 365) && !outer.sL[3].bissext) {
                    outer.sutin0 = 0;
                    outer.year += 1;
                }
                // The era is kept between 1000 and 2000. The limit is checked after the rollover,
                // so it caps both steps.
                if (outer.year > 2000) {
                    outer.year = 2000;
                }
                outer.repaint();
            } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                outer.year -= 1;
                if ((outer.sutin0 == 365) && !outer.sL[1].bissext) {
                    outer.sutin0 = 0;
                    outer.year += 1;
                }
                if (outer.year < 1000) {
                    outer.year = 1000;
                }
                outer.repaint();
            }
        } else {
            if (e.getKeyCode() == KeyEvent.VK_UP) {
                outer.sutin0 += 1;
                // The year runs 0 to 364, or 0 to 365 when sL[2] has bissext set. Stepping
                // past the end wraps to 0 in the next era, except past the end of era 2000.
                if (outer.sutin0 == 365 && !outer.sL[2].bissext) {
                    outer.sutin0 = 0;
                    outer.year = outer.year + 1;
                }
                if (outer.sutin0 == 366 && outer.sL[2].bissext) {
                    outer.sutin0 = 0;
                    outer.year = outer.year + 1;
                }
                if (outer.year > 2000) {
                    outer.year = 2000;
                    outer.sutin0 = outer.sL[2].bissext ? 365 : 364;
                }
                outer.repaint();
            } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                outer.sutin0 -= 1;
                if (outer.sutin0 < 0) {
                    outer.year -= 1;
                    // Stepping down from year 0 goes to the last year of the previous era, and
                    // that length comes from sL[1]. Era 1000 stays at year 0.
                    if (outer.sL[1].bissext) {
                        outer.sutin0 = 365;
                    } else {
                        outer.sutin0 = 364;
                    }
                    if (outer.year < 1000) {
                        outer.year = 1000;
                        outer.sutin0 = 0;
                    }
                }
                outer.repaint();
            }
        }
    }
}
