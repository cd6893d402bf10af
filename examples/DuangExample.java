import javax.swing.JFrame;

/**
 * Shows the wheel of one date, 1285 day 15 (30 April 1923), in a window of its own.
 * Run after the build: java -cp target/classes examples/DuangExample.java
 */
public class DuangExample {

    public static void main(String[] args) {
        Duang duang = new Duang();
        duang.year = 1285;
        // 1285 day 15 shows as month 6, day 15, the same date that PatithinTest expects when the
        // window opens.
        duang.month = 6;
        duang.date = 15;
        duang.wd = 2; // Monday
        duang.sutin = 15;
        duang.avoman = 49;
        duang.tithi = 15;
        duang.ahargana = 469373;
        // Sun, Moon, Mars, Mercury, Jupiter, Venus, Saturn, Rahu, Ketu, Uranus
        duang.rasi = new long[] {0, 6, 1, 1, 6, 11, 5, 4, 2, 10};

        JFrame frame = new JFrame("Duang");
        frame.add(duang);
        frame.setSize(216, 239);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }
}
