/*
 * Draws a fixed-size panel for one calendar day. It shows a wheel cut into twelve outer cells
 * around a centre square, the day's values in the corners and the centre, and ten numbered markers
 * whose cells follow the rasi array. Other code sets the public fields; paintComponent only reads
 * them and the static Patithin.westernDisplay flag. When that flag is set, numbers are drawn as
 * Arabic digits in a 9-point font; otherwise they go through Patithin.Int2Thai in a 12-point font.
 * Every repaint redraws from the current field values.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

public class Duang extends JPanel {

    public long year; // year
    public long month;
    public long date;
    public long ahargana, avoman,tithi,wd, sutin;
    public long[] rasi = new long[10]; // rasi of each of the ten bodies shown on the wheel
    // drawing parameters
    double pi6 = Math.PI / 6,
           pi25 = Math.PI / 25,
           pi10 = Math.PI / 10,
           pi30 = Math.PI / 30;

    /**
     * override paintComponent
     */
    @Override
    public void paintComponent(Graphics g) {
        // background colour
        g.setColor(Color.yellow);
        // Only a 200 by 200 area is filled, and every later shape and string uses absolute pixel
        // positions inside that square, so the drawing does not scale with the panel size.
        g.fillRect(0,0,200,200);
        // ranasi wheel
        int radius = 160;
        g.setColor(Color.orange);
        // The top-left corner is (20,20) and the size is 160, so the wheel is centred on (100,100)
        // with a radius of 80.
        g.fillOval(180-radius, 180-radius, radius, radius);
        g.setColor(Color.black);
        g.drawOval(180-radius, 180-radius, radius, radius);
        radius = 162;
        // A second outline one pixel larger, at (19,19) with size 162, thickens the wheel's black
        // border.
        g.drawOval(181-radius, 181-radius, radius, radius);
        // x is half the width of the centre square here; later it is reused for the marker x
        // positions.
        int x = 20;
        // Two vertical and two horizontal chords at 81 and 121 cross over the wheel. The diagonals
        // below run from the corners of the centre square outward and split each corner cell in
        // two, giving twelve outer cells.
        g.drawLine(101-x, x, 101-x, 198-x);
        g.drawLine(101+x, x, 101+x, 198-x);
        g.drawLine(x, 101-x, 198-x, 101-x);
        g.drawLine(x, 101+x, 198-x, 101+x);
        g.drawLine(100+x,100+x,155,155);
        g.drawLine(100-x,100-x,44,44);
        g.drawLine(101+x,100-x,156,45);
        g.drawLine(101-x,100+x,45,156);
        // centre square
        g.setColor(Color.orange);
        // fillRect(82,82,39,39) covers the line crossings inside the centre square so the month is
        // drawn on plain orange.
        g.fillRect(102-x, 102-x, 2*x-1, 2*x-1);

        if (Patithin.westernDisplay) {
            g.setFont(new Font("SansSerif",Font.PLAIN,9));
        } else {
            g.setFont(new Font("SansSerif",Font.PLAIN,12));
        }
        g.setColor(Color.black);
        // display date values
        if (Patithin.westernDisplay) {
            // year
            g.drawString(String.format("%4d",year), 5, 10);
            // day number
            g.drawString(String.format("%1d",wd) + " -- ", 5, 25);
            // month
            if (month == 88) {
                // A month value of 88 is shown as two 8 digits stacked one above the other, not as
                // the number 88.
                g.drawString("8", 25, 20);
                g.drawString("8", 25, 30);
            } else {
                g.drawString(String.format("%2d",month), 25, 25);
            }
            // paksa
            if (date > 15) {
                // Dates above 15 are drawn lower with 15 taken off; for example, date 18 shows 3
                // at y 32, while date 9 shows 9 at y 20.
                g.drawString(String.format("%2d",date-15), 13, 32);
            } else {
                g.drawString(String.format("%2d",date), 13, 20);
            }

            // sutin
            g.drawString(String.format("%3d",sutin), 180, 10);
            // avoman
            g.drawString(String.format("%3d",avoman), 180, 20);
            // tithi
            g.drawString(String.format("%3d",tithi), 180, 30);
            // ahargana
            g.drawString(String.format("%7d",ahargana), 160, 185);
            // month in the centre square
            if (month == 88) {
                g.drawString("8", 95, 102);
                g.drawString("8", 95, 112);
            } else {
                g.drawString(String.format("%2d",month), 95, 107);
            }
        } else {
            // year
            g.drawString(Patithin.Int2Thai(year), 5, 10);
            // day number
            g.drawString(Patithin.Int2Thai(wd) + " -- ", 5, 25);
            // month
            if (month == 88) {
                g.drawString(Patithin.Int2Thai(8), 25, 20);
                g.drawString(Patithin.Int2Thai(8), 25, 30);
            } else {
                // The Thai month is drawn at x 35 instead of 25. The other Thai values also sit at
                // slightly different positions, to suit the larger font.
                g.drawString(Patithin.Int2Thai(month), 35, 25);
            }
            // paksa
            if (date > 15) {
                g.drawString(Patithin.Int2Thai(date-15), 16, 34);
            } else {
                g.drawString(Patithin.Int2Thai(date), 16, 18);
            }

            // sutin
            g.drawString(Patithin.Int2Thai(sutin), 170, 10);
            // avoman
            g.drawString(Patithin.Int2Thai(avoman), 170, 20);
            // tithi
            g.drawString(Patithin.Int2Thai(tithi), 170, 30);
            // ahargana
            g.drawString(Patithin.Int2Thai(ahargana), 150, 185);
            // month in the centre square
            if (month == 88) {
                g.drawString(Patithin.Int2Thai(8), 95, 102);
                g.drawString(Patithin.Int2Thai(8), 95, 112);
            } else {
                g.drawString(Patithin.Int2Thai(month), 95, 107);
            }
        }
        // body 1 rasi
        int y = (int) (-75.0 * Math.cos (rasi[0] * pi6 + pi25) + 105.0);
        x = (int) (-75.0 * Math.sin (rasi[0] * pi6 + pi25) + 100);
        if (Patithin.westernDisplay) {
            g.drawString("1", x, y);
        } else {
            g.drawString(Patithin.Int2Thai(1), x, y);
        }
        // body 2 rasi
        y = (int) (-75.0 * Math.cos (rasi[1] * pi6) + 105.0);
        x = (int) (-75.0 * Math.sin (rasi[1] * pi6) + 97);
        if (Patithin.westernDisplay) {
            g.drawString("2", x, y);
        } else {
            g.drawString(Patithin.Int2Thai(2), x, y);
        }
        // body 3 rasi
        y = (int) (-75.0 * Math.cos (rasi[2] * pi6 - pi25) + 105.0);
        x = (int) (-75.0 * Math.sin (rasi[2] * pi6 - pi25) + 97);
        if (Patithin.westernDisplay) {
            g.drawString("3", x, y);
        } else {
            g.drawString(Patithin.Int2Thai(3), x, y);
        }
        // body 4 rasi
        y = (int) (-67.0 * Math.cos (rasi[3] * pi6 + pi25) + 105.0);
        x = (int) (-67.0 * Math.sin (rasi[3] * pi6 + pi25) + 97);
        if (Patithin.westernDisplay) {
            g.drawString("4", x, y);
        } else {
            g.drawString(Patithin.Int2Thai(4), x, y);
        }
        // body 5 rasi
        y = (int) (-67.0 * Math.cos (rasi[4] * pi6) + 105.0);
        x = (int) (-67.0 * Math.sin (rasi[4] * pi6) + 97);
        if (Patithin.westernDisplay) {
            g.drawString("5", x, y);
        } else {
            g.drawString(Patithin.Int2Thai(5), x, y);
        }
        // body 6 rasi
        y = (int) (-67.0 * Math.cos (rasi[5] * pi6 - pi25) + 105.0);
        x = (int) (-67.0 * Math.sin (rasi[5] * pi6 - pi25) + 97);
        if (Patithin.westernDisplay) {
            g.drawString("6", x, y);
        } else {
            g.drawString(Patithin.Int2Thai(6), x, y);
        }
        // body 7 rasi
        y = (int) (-59.0 * Math.cos (rasi[6] * pi6 + pi30) + 105.0);
        x = (int) (-59.0 * Math.sin (rasi[6] * pi6 + pi30) + 97);
        if (Patithin.westernDisplay) {
            g.drawString("7", x, y);
        } else {
            g.drawString(Patithin.Int2Thai(7), x, y);
        }
        // body 8 rasi
        y = (int) (-59.0 * Math.cos (rasi[7] * pi6 ) + 105.0);
        x = (int) (-59.0 * Math.sin (rasi[7] * pi6 ) + 97);
        if (Patithin.westernDisplay) {
            g.drawString("8", x, y);
        } else {
            g.drawString(Patithin.Int2Thai(8), x, y);
        }
        // body 9 rasi
        y = (int) (-59.0 * Math.cos (rasi[8] * pi6 - pi30) + 105.0);
        x = (int) (-59.0 * Math.sin (rasi[8] * pi6 - pi30) + 97);
        if (Patithin.westernDisplay) {
            g.drawString("9", x, y);
        } else {
            g.drawString(Patithin.Int2Thai(9), x, y);
        }
        // body 0 rasi
        y = (int) (-51.0 * Math.cos (rasi[9] * pi6) + 105.0);
        x = (int) (-51.0 * Math.sin (rasi[9] * pi6) + 97);
        if (Patithin.westernDisplay) {
            g.drawString("0", x, y);
        } else {
            g.drawString(Patithin.Int2Thai(0), x, y);
        }
    }

}
