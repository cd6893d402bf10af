/*
 * Draws, in a fixed-size Swing window, a table and a circular chart of computed body positions for
 * a year and a day count within that year. Each paint clears and lays out the grid, then Compute
 * fills it: SetUpCalendar and AdjustLangsak derive calendar data for the five years around the
 * current one, and a loop over sixteen days calls Mathayom for mean values, TrueSun and TrueMoon
 * for the sun and moon rows, and OuterPlanet or InnerPlanet for the other bodies. These steps
 * share state through fields, so their order matters: Mathayom's sun case sets mins and its moon
 * case sets ucca0Moon, which later cases and AnomalyMoon read, and TrueSun creates each day's
 * smArr record and sets trueSunAngle, which TrueMoon then uses. Angles are held as three long
 * digits r, a and l, which the Normalise methods carry in base 30 or 60. The arrow keys change
 * year and sutin0, the Display menu switches drawing style, and both trigger a repaint.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class Patithin extends JFrame{
  private Font font = new Font("serif", Font.BOLD | Font.ITALIC, 36);
  /* Menu Declaration*/
  protected AboutBox aboutBox;
  /**
   * The menu bar, the Display menu and its two items are connected in Initialize, and both items
   * share the listener ml.
   */
  protected JMenuBar mb = new JMenuBar();
  protected JMenu displayMenu = new JMenu("Display");
  protected JMenuItem westernItem = new JMenuItem("Western");
  protected JMenuItem thaiItem = new JMenuItem("Thai");
  private JLabel[][] smLabel = new JLabel[6][15];
  private JLabel[] wdLabel = new JLabel[15];
  private JLabel[][] tnLabel = new JLabel[4][15];
  private JLabel[][] lpLabel = new JLabel[3][8];
  private JLabel[] pLabel = new JLabel[8];
  private JLabel[][] xLabel = new JLabel[2][8];
  private JLabel[][] eventLabel = new JLabel[6][15];
  private JPanel panel = new JPanel();
  private GridBagLayout gb = new GridBagLayout();
  /**
   * These constants index every per-body array in the class (meanPlanet, pArr, image, pSymbol,
   * saveAngle). The loops in Compute rely on mars through uranus being the consecutive values 2 to
   * 9, with uranus last.
   */
  private final int uranus = 9;
  private final int rawi = 0;
  private final int moon = 1;
  private final int mars = 2;
  private final int mercury = 3;
  private final int jupiter = 4;
  private final int venus = 5;
  private final int saturn = 6;
  private final int rahu = 7;
  private final int ketu = 8;
  private String[] symbolString = { "Su", "Mo", "Ma", "Me", "Ju","Ve","Sa","Ra","Ke",
                                    "Ur"} ;
  /**
   * Indexed by the body constants above; Compute also indexes it with a weekday value from 0 to 6.
   */
  private String[] pSymbol ={ "\u2609", "\u263d", "\u2642", "\u263f", "\u2643",
                              "\u2640","\u2644","\u260A", "\u260B", "\u2645"  };
  /**
   * Year and day shown by the window; the keys change them and paint reads them. sutin0 is the
   * last of the fifteen displayed days and runs from 0 to 364, or to 365 in a year that
   * SetUpSaurLang marks bissextile.
   */
  long year = 1285;
  long sutin0 = 15;
  /**
   * Running minute count written by Mathayom's sun case and read by its mars, mercury, jupiter,
   * venus, saturn, rahu and uranus cases for the same day.
   */
  private long mins;
  private long avomanOfDate;
  /**
   * Loaded as resources next to this class; the constructor converts each one into the image array
   * used by the non-western style.
   */
  private ImageIcon ic0 = new ImageIcon(getClass().getResource("Sun2.jpg"));
  private ImageIcon icM = new ImageIcon(getClass().getResource("Moon2.jpg"));
  private ImageIcon ic1 = new ImageIcon(getClass().getResource("Mars2.jpg"));
  private ImageIcon ic2 = new ImageIcon(getClass().getResource("Mercury2.jpg"));
  private ImageIcon ic3 = new ImageIcon(getClass().getResource("Jupiter2.jpg"));
  private ImageIcon ic4 = new ImageIcon(getClass().getResource("Venus2.jpg"));
  private ImageIcon ic5 = new ImageIcon(getClass().getResource("Saturn2.jpg"));
  private ImageIcon ic6 = new ImageIcon(getClass().getResource("Rahu2.jpg"));
  private ImageIcon ic7 = new ImageIcon(getClass().getResource("Ketu2.jpg"));
  private ImageIcon ic8 = new ImageIcon(getClass().getResource("Uranus2.jpg"));
  /**
   * Compute first sets this to the day count including sutin0 for the header. It then resets it on
   * every loop pass to the year start only, because TrueSun adds the day itself in its weekday
   * formula.
   */
  private long ahargana;
  /**
   * Set by Mathayom's moon case and read by AnomalyMoon, so the moon's mean must be computed
   * before TrueMoon for the same day.
   */
  private long ucca0Moon;
  private long month;
  private long cDate;
  private long month0;
  private long cDate0;
  /**
   * Month index left by ThaiDate as a side result; SetUpCalendar copies it to month0 before it
   * calls ThaiDate a second time.
   */
  private long tMonth;
  private long days;
  private Angle kenePlanet = new Angle();
  private Angle ucca0 = new Angle();
  private Angle mean = new Angle();
  private Angle ucca = new Angle();
  private Angle chet = new Angle();
  private Angle temp = new Angle();
  /**
   * For each body, the corrected angle and its Angle2Nak value on each of the sixteen loop days.
   * Index 0 is the day before the window, and Compute compares neighbouring entries to find sign
   * changes.
   */
  private Angle[][] saveAngle = new Angle[10][16];
  private Angle[][] saveNak = new Angle[10][16];
  /**
   * The sun value TrueSun stored last; TrueMoon subtracts it to get the tithi for the same day.
   */
  private Angle trueSunAngle = new Angle();
  /**
   * Indexed by body constant. Initialize fills ucca0Planet and chetPlanet for the six bodies
   * handled by OuterPlanet or InnerPlanet, cPlan only for the four outer ones and kenePlan only
   * for mercury and venus.
   */
  private Angle[] meanPlanet = new Angle[10];
  private Angle[] ucca0Planet = new Angle[10];
  private Angle[] chetPlanet = new Angle[10];
  private Angle[] kenePlan = new Angle[10];
  private double[] cPlan = new double [10];
  /**
   * One record per displayed day, at index day minus sutin0 plus 14 (0 to 14). TrueSun creates the
   * record and TrueMoon fills in its moon fields.
   */
  private Rec15[] smArr = new Rec15[16];
  /**
   * Compute creates a fresh Rec8 for each body on each day before the position methods write into
   * it.
   */
  private Rec8[] pArr = new Rec8[10];
  private String wName[] = {"Mo", "Tu", "We", "Th","Fr","Sa","Su"};
  /**
   * Calendar data for years year-2 to year+2 at indexes 0 to 4, so sL[2] is the current year.
   * AdjustLangsak replaces it on every paint.
   */
  SLType[] sL = new SLType[5];
  /**
   * Maps the month index from ThaiDate (1 to 16) to the number drawn. Compute draws the value 88
   * as two 8 digits, one above the other, not as a number.
   */
  private int[] lunarMonth = {0,5,6,7,8,9,10,11,12,1,2,3,4,8,88,5,6};
  /**
   * Sign-change records that Compute fills from index 1 upward; entries 1 to 49 are reallocated on
   * every paint.
   */
  private Passes[] pass = new Passes[100];
  private FlagRecord flagAvo = new FlagRecord();
  private Font ff = new Font("Monospaced",Font.PLAIN,10);
  private Font fff = new Font("Monospaced",Font.PLAIN,12);
  /**
   * Static flag read by every drawing method: true selects plain numerals and the pSymbol
   * characters, false selects Int2Thai digits and the body images.
   */
  static boolean westernDisplay = true;
  /**
   * Interiors of the 17 by 23 grid cells that setupGrid draws, filled in Initialize; every number
   * and every cell fill is placed through these.
   */
  public Rectangle [][] rect = new Rectangle[17][23];
  public Image image0;
  /**
   * Body images indexed by the body constants, filled in the constructor.
   */
  public BufferedImage[] image= new BufferedImage[10];

  /* Menu listener */
  ActionListener ml = new ActionListener(){
    // Both menu items only set the static display flag; the repaint then redraws everything in the
    // chosen style.
    public void actionPerformed(ActionEvent e){
      if(e.getSource()==westernItem){
        westernDisplay = true;
      }
      else if(e.getSource()==thaiItem){
         westernDisplay =false;
            }
      repaint();
    }
  };

  /**
   * Shift+Up/Down changes the year, clamped to 1000 to 2000. Plain Up/Down moves one day and wraps
   * across the year end, using the 365 or 366 length from sL, but stops at the first day of 1000
   * and the last day of 2000. sL is set only by a paint.
   */
  private KeyListener kl = new KeyAdapter(){
    public void keyPressed(KeyEvent e){
      if(e.isShiftDown()==true){
        if(e.getKeyCode()== KeyEvent.VK_UP){
          year++;
          // sL still describes the years around the year before the change, so sL[3] is the year
          // just entered. Day 365 exists only in a bissextile year, so when the new year lacks it
          // the view moves on to day 0 of the year after that.
          if(sutin0==365 && sL[3].bissext==false){
            sutin0=0;
            year++;
    }
     if( year >2000 ) year=2000;
          repaint();
  }
  else if(e.getKeyCode()== KeyEvent.VK_DOWN){
    year--;
    // Here sL[1] is the year just entered. When that year lacks day 365, the extra year++ cancels
    // the decrement, so the view stays in the same year and goes to day 0.
    if(sutin0==365 && sL[1].bissext==false){
      sutin0=0;
            year++;
          }
    if( year < 1000 ) year=1000;
          repaint();
  }
        }
  else if(e.getKeyCode()== KeyEvent.VK_UP){
    sutin0++;
          // sL[2] is the current year: a 365-day year wraps after day 364 and a bissextile year
          // after day 365, both to day 0 of the next year.
          if(sutin0==365 && sL[2].bissext==false){
      sutin0=0;
            year++;
          }
          if(sutin0==366 && sL[2].bissext==true){
      sutin0=0;
            year++;
          }
          // When the clamp applies, the year before the step was 2000, so sL[2] still describes
          // 2000 and gives its last day.
          if( year >2000 ){ year=2000; sutin0=sL[2].bissext ? 365 : 364; }
    repaint();
  }
  else if(e.getKeyCode()== KeyEvent.VK_DOWN){
    sutin0--;
          // Stepping back from day 0 lands on the last day of the previous year, index 365 or 364
          // depending on sL[1].
          if(sutin0< 0){
      year--;
            if(sL[1].bissext==true){
              sutin0=365;
            }
      else{
              sutin0=364;
            }
            if( year < 1000 ){ year=1000; sutin0=0; }
          }
    repaint();
        }
      }
    }; // end of KeyListener anonymous class

  /**
   * Holds the result of SetUpSaurLang for one year; AdjustLangsak then edits cal, caitra,
   * nextCaitra, langsak and one across neighbouring years. caitra and nextCaitra are day numbers
   * reduced modulo 7, and cal is 'A', 'B', 'C', or the provisional 'c' that exists only until
   * AdjustLangsak finishes.
   */
  public class SLType{ // Saurayayana calendar
	public long ahargana;
	public long kam;
	public long ucc;
	public long avo;
	public long mas;
	public long tithi;
	public long day;
	public long caitra;   // the caitra day of nextCaitra
	public long nextCaitra;
	public long langsak;  // langsak of the saka year starting in same day
	public boolean bissext; // bissextile year
	public boolean one;   // has saka number increased with one
	public char cal;		  // A, B or C calendar
  }

  /**
   * One sign change found by Compute: the body in planet, the grid column of the day in sut, and
   * the new angle and Angle2Nak value to draw in that column.
   */
  public class Passes{
    public boolean yes; // set to true when planet changes sign
    public Angle ang = new Angle();
    public Angle nak = new Angle();
    public int pl; // planet
    public int numb; // number of passes within sutin for pp-planet
    public int sut; // sutin for pp-planet
    public int planet;
  }

  public class FlagRecord{
    public boolean yes; // set to true when avo>1
    public int sut;  // the day for avo>1 computation
  }
  /**
   * A three-digit angle. After NormaliseAngle, r is 0 to 11, a is 0 to 29 and l is 0 to 59; the
   * Hex methods instead carry a and l in base 60 and leave r unbounded. Instances are mutable and
   * passed by reference, which is why most methods copy their input with EqualAngle first.
   */
  public class  Angle{
    public long r;
    public long a;
    public long l;
  }
  /**
   * Per-body result written by OuterPlanet, InnerPlanet or the rahu and ketu branches of Compute.
   */
  public class Rec8{ // fast planet data
  	public Angle pAngle = new Angle();
	public Angle nak = new Angle();
    public Angle prevAngle = new Angle();
	public Angle prevNak = new Angle();
  }

  /**
   * Per-day sun and moon results, created by TrueSun and completed by TrueMoon.
   */
  public class Rec15{
  	public Angle sunAngle = new Angle();
	public Angle moonAngle = new Angle();
	public Angle nak = new Angle();
	public Angle tithi = new Angle();
  public long  weekday; // 0 to 6
  }




  /**
   * The images are decoded and Initialize runs before the window is sized and shown, so the first
   * paint finds the constants, grid cells and images in place. The fixed 576 by 361 size matches
   * the pixel layout that setupGrid draws, which is why resizing is turned off.
   */
  public Patithin(){
    super ("Patithin");
    getContentPane().setLayout(null);
    addKeyListener(kl);
    setLayout(gb);
    image0 = ic0.getImage();
    // toBufferedImage reads the width and height straight away, which relies on ImageIcon having
    // finished loading the resource.
    image[rawi] = toBufferedImage(image0);
    image0 = icM.getImage();
    image[moon] = toBufferedImage(image0);
    image0 = ic1.getImage();
    image[mars] = toBufferedImage(image0);
    image0 = ic2.getImage();
    image[mercury] = toBufferedImage(image0);
    image0 = ic3.getImage();
    image[jupiter] = toBufferedImage(image0);
    image0 = ic4.getImage();
    image[venus] = toBufferedImage(image0);
    image0 = ic5.getImage();
    image[saturn] = toBufferedImage(image0);
    image0 = ic6.getImage();
    image[rahu] = toBufferedImage(image0);
    image0 = ic7.getImage();
    image[ketu] = toBufferedImage(image0);
    image0 = ic8.getImage();
    image[uranus] = toBufferedImage(image0);
    Initialize();
    setSize(576,361);
    setVisible(true);
    setResizable(false);
    setDefaultCloseOperation(EXIT_ON_CLOSE);
  }

  public void Initialize(){
    setJMenuBar(mb);
    mb.add(displayMenu);
    displayMenu.add(westernItem);
    displayMenu.add(thaiItem);
    westernItem.addActionListener(ml);
    thaiItem.addActionListener(ml);
  /* apsis and chet values of the planets */
    ucca0Planet[saturn] = SetAngle(8,7,0);
    // ucca0Planet, chetPlanet and either cPlan or kenePlan are the fixed per-body inputs of
    // OuterPlanet and InnerPlanet. Rahu and ketu need none of them, because Compute derives their
    // values directly from their means.
    chetPlanet[saturn] = SetAngle(0,63,0);
    cPlan[saturn] = 7.0/6;
    ucca0Planet[jupiter] = SetAngle(5,22,0);
    chetPlanet[jupiter] = SetAngle(0,92,0);
    cPlan[jupiter] = 45.0/105;
    ucca0Planet[uranus] = SetAngle(4,4,0);
    chetPlanet[uranus] = SetAngle(0,644,0);
    cPlan[uranus] = 30.0/70;
    ucca0Planet[mars] = SetAngle(4,7,0);
    chetPlanet[mars] = SetAngle(0,45,0);
    cPlan[mars] = 8.0/30;
    ucca0Planet[mercury] = SetAngle(7,10,0);
    chetPlanet[mercury] = SetAngle(0,100,0);
    kenePlan[mercury] = SetAngle(0,21,0);
    ucca0Planet[venus] = SetAngle(2,20,0);
    chetPlanet[venus] = SetAngle(0,320,0);
    kenePlan[venus] = SetAngle(0,11,0);
  /* Prepare rect array */
   for( int i=0; i<17; i++){
    for( int j=0; j<23; j++){
      // Grid lines fall at multiples of 25 across and at 20i+40 down, so cell (i, j), starting at
      // (25j+1, 20i+21) with size 24 by 19, is exactly the interior between them; row 0 lies
      // between y=20 and the first line at 40.
      rect[i][j] = new Rectangle(j*25 +1, i*20 +21, 24, 19);
    }//end of inner for, j loop
   }// end of for, i loop
  }


 /**
  * Copies any Image onto a new RGB buffer of the same size. A new TYPE_INT_RGB buffer starts black
  * and has no alpha, so transparent source pixels come out black.
  */
 public static   BufferedImage toBufferedImage(Image image){
   int width = image.getWidth(null);
   int height = image.getHeight(null);
   BufferedImage image1 = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
   Graphics g = image1.createGraphics();
   g.drawImage(image, 0, 0, null);
   g.dispose();
   return image1;
 }


  /**
   * setupGrid repaints the whole drawing area itself. The eight symbols or images drawn here form
   * the header of the right-hand block, one in each of columns 15 to 22 of row 14, and Compute
   * draws everything else.
   */
  public void paint(Graphics g){
    setupGrid(g);
    Graphics2D g2d = (Graphics2D) g;
    if( westernDisplay){
        g.drawString( pSymbol[mars], 382, 315);
        g.drawString( pSymbol[mercury], 408, 315);
        g.drawString( pSymbol[jupiter], 433, 315);
        g.drawString( pSymbol[venus], 457, 316);
        g.drawString( pSymbol[saturn], 485, 315);
        g.drawString( pSymbol[rahu], 508, 315);
        g.drawString( pSymbol[ketu], 533, 315);
        g.drawString( pSymbol[uranus], 557, 315);
    }
    else {
        g2d.drawImage(image[mars],378,302,this);
        g2d.drawImage(image[mercury],403,302,this);
        g2d.drawImage(image[jupiter],428,302,this);
        g2d.drawImage(image[venus],453,302,this);
        g2d.drawImage(image[saturn],477,302,this);
        g2d.drawImage(image[rahu],503,302,this);
        g2d.drawImage(image[ketu],528,302,this);
        g2d.drawImage(image[uranus],553,302,this);
    }
    // The year and sutin0 fields are passed in; inside Compute its parameters hide the fields of
    // the same names.
    Compute(g,year, sutin0, true);

  } //end of paint


  /**
   * Draws n in one cell. In western style, the left-padded %6d output is stripped back to its
   * digits, and values from 10 to 100 start 5 pixels into the cell while all others start 9 pixels
   * in, e.g. 42 at 5 and both 7 and 250 at 9. The other style uses Int2Thai, a larger font and
   * offsets of 3 and 9.
   */
  public void drawNumber( Graphics g, Rectangle r, int n){
    String s = "";
    int offsetX;
    if( westernDisplay){
      g.setFont( new Font( "SansSerif",Font.PLAIN,9) );
      s = String.format("%6d", n);
      while( s.charAt(0)==' '){
        s = s.substring(1);
      }
      if( n>=10 && n<=100 ){
        offsetX = 5;
      }
      else {
        offsetX = 9;
      }
   }
    else {
      g.setFont( new Font( "SansSerif",Font.PLAIN,12) );
      s = Int2Thai(n);
      if( n>=10 && n<=100 ){
        offsetX = 3;
      }
      else {
        offsetX = 9;
      }
    }
    g.drawString(s, r.getLocation().x + offsetX, r.getLocation().y + 14);
  }


  /**
   * Same as the three-argument form, with x and y added to the text position so that several
   * values can share one cell.
   */
  public void drawNumber( Graphics g, Rectangle r, int n, int x, int y){
    String s = "";
    int offsetX;
    if( westernDisplay){
      g.setFont( new Font( "SansSerif",Font.PLAIN,9) );
      /* remove padded blanks */
      s = String.format("%6d", n);
      while( s.charAt(0)==' '){
        s = s.substring(1);
      }
      if( n>=10 && n<=100 ){
        offsetX = 5;
      }
      else {
        offsetX = 9;
      }
   }
    else {
      g.setFont( new Font( "SansSerif",Font.PLAIN,12) );
      s = Int2Thai(n);
      if( n>=10 && n<=100 ){
        offsetX = 3;
      }
      else {
        offsetX = 9;
      }
    }
    g.drawString(s, r.getLocation().x + offsetX + x, r.getLocation().y + 14 + y);
  }


  /**
   * Right-aligns n by its digit count: in western style 7 gets offset 15, 42 gets 10 and 365 gets
   * 5, shifting left five pixels per extra digit. The other style uses 12, 7 and 0.
   */
  public void drawNumberRight( Graphics g, Rectangle r, int n, int x, int y){
    String s = "";
    int offsetX;
    if( westernDisplay){
      g.setFont( new Font( "SansSerif",Font.PLAIN,9) );
      s = String.format("%6d", n);
      /* remove padded blanks */
      while( s.charAt(0)==' '){
        s = s.substring(1);
      }
      if( n<10 ){
        offsetX = 15;
      }
      else if( n< 100 ){
        offsetX = 10;
      }
      else{
        offsetX = 5;
      }
   }
    else {
      g.setFont( new Font( "SansSerif",Font.PLAIN,12) );
      s = Int2Thai(n);
      if( n<10 ){
        offsetX = 12;
      }
      else if( n< 100 ){
        offsetX = 7;
      }
      else{
        offsetX = 0;
      }
    }
    g.drawString(s, r.getLocation().x + offsetX + x, r.getLocation().y + 14 + y);
  }


  /**
   * Builds the numeral from up to six decimal digits, starting at the highest non-zero digit, so
   * 305 gives three glyphs and 0 gives one glyph. Each digit value indexes thaiDigit.
   */
  static String Int2Thai( long k0){
    String[] thaiDigit = {"\u0E50","\u0E51","\u0E52","\u0E53","\u0E54","\u0E55",
                          "\u0E56","\u0E57","\u0E58","\u0E59"};
    // compute each digit of k (max six-digit number)
    int k = (int)k0;
    // Repeated divide-and-subtract takes the digits off from the hundred-thousands place downward;
    // k1 comes from %10 after the last subtraction.
    int k100000 = k / 100000;
    k -= (k100000*100000);
    int k10000 = k / 10000;
    k -= (k10000*10000);
    int k1000 = k / 1000;
    k -= (k1000*1000);
    int k100 = k / 100;
    k -= (k100*100);
    int k10 = k/10;
    int k1 = k%10;
    // now derive and concatenate string
    String s="";
    if( k100000>0){
      s=thaiDigit[k100000] + thaiDigit[k10000] +  thaiDigit[k1000] + thaiDigit[k100] + thaiDigit[k10] +  thaiDigit[k1];
    }
    else if( k10000 >0){
      s=thaiDigit[k10000] +  thaiDigit[k1000] + thaiDigit[k100] + thaiDigit[k10] +  thaiDigit[k1];
    }
    else if( k1000 >0){
      s=thaiDigit[k1000] + thaiDigit[k100] + thaiDigit[k10] +  thaiDigit[k1];
    }
    else if( k100 >0){
      s=thaiDigit[k100] + thaiDigit[k10] +  thaiDigit[k1];
    }
    else if( k10 >0){
      s= thaiDigit[k10] +  thaiDigit[k1];
    }
    else{
      s= thaiDigit[k1];
    }
    return s;
  }



  /**
   * Paints the fixed layout on every call: a white ground, grid lines, colour bands for groups of
   * rows, and the chart box. Rows 0 to 9 span only columns 0 to 14, leaving the top right for the
   * chart.
   */
  public void  setupGrid( Graphics g){
    /* Whole background */
    g.setColor(Color.white);
    g.fillRect(0,0,575,360);
    /* draw lines */
    g.setColor(Color.black);
    for(int i=0; i<10; i++){
      g.drawLine(0,i*20+40,375,i*20+40);
    }
    // Rows 10 to 16 run the full 575 pixels because the chart box ends at y=240; for the same
    // reason the vertical lines of columns 16 to 22 start at 240.
    for(int i=10; i<17; i++){
      g.drawLine(0,i*20+40,575,i*20+40);
    }
    for(int i=0; i<16; i++){
      g.drawLine(i*25,0,i*25,360);
    }
    for(int i=16; i<23; i++){
      g.drawLine(i*25,240,i*25,360);
    }
    /* Fill background for objects */
    g.setColor(Color.yellow);
    for(int i=3; i<=5; i++){
      for (int j=0; j<15; j++){
        g.fillRect(rect[i][j].getLocation().x, rect[i][j].getLocation().y,
          (int)rect[i][j].getWidth(),(int)rect[i][j].getHeight());
      }
    }
    g.setColor(Color.orange);
    for (int j=0; j<15; j++){
      g.fillRect(rect[6][j].getLocation().x, rect[6][j].getLocation().y,
      (int)rect[6][j].getWidth(),(int)rect[6][j].getHeight());
    }
    g.setColor(Color.pink);
    for(int i=7; i<9; i++){
      for (int j=0; j<15; j++){
        g.fillRect(rect[i][j].getLocation().x, rect[i][j].getLocation().y,
        (int)rect[i][j].getWidth(),(int)rect[i][j].getHeight());
      }
    }
    g.setColor(Color.lightGray);
    for(int i=9; i<11; i++){
      for (int j=0; j<15; j++){
        g.fillRect(rect[i][j].getLocation().x, rect[i][j].getLocation().y,
          (int)rect[i][j].getWidth(), (int)rect[i][j].getHeight());
      }
    }

    g.setColor(Color.black);
    // Rows 11 to 16 of the left block start black, so they show nothing unless Compute paints a
    // sign change into that column.
    for(int i=11; i<17; i++){
      for (int j=0; j<15; j++){
        g.fillRect(rect[i][j].getLocation().x, rect[i][j].getLocation().y,
          (int)rect[i][j].getWidth(), (int)rect[i][j].getHeight());
      }
    }

    g.setColor(Color.orange);
    for (int j=15; j<23; j++){
      g.fillRect(rect[14][j].getLocation().x, rect[14][j].getLocation().y,
      (int)rect[14][j].getWidth(),(int)rect[14][j].getHeight());
    }
    g.setColor(Color.pink);
    for(int i=15; i<17; i++){
      for (int j=15; j<23; j++){
        g.fillRect(rect[i][j].getLocation().x, rect[i][j].getLocation().y,
        (int)rect[i][j].getWidth(),(int)rect[i][j].getHeight());
      }
    }

    /* Draw box for avomen display */
    g.setColor(Color.yellow);
    // The chart area: a yellow box right of column 14 and above row 10, an orange circle and the
    // lines that divide it. Compute places body numbers around the centre (473,134) at radii from
    // 51 to 84.
    g.fillRect( 376, 20, 200, 220);
    g.setColor(Color.orange);
    g.fillOval(385,40,180,180);
    g.setColor(Color.black);
    g.drawOval(385,40,180,180);
    g.drawLine(454,43,454,216);
    g.drawLine(496,43,496,216);
    g.drawLine(387,109,561,109);
    g.drawLine(387,151,561,151);
    g.drawLine(411,66,454,109);
    g.drawLine(496,151,538,193);
    g.drawLine(411,194,454,151);
    g.drawLine(496,109,539,66);
  }


  /**
   * Derives one year's calendar from its day count. Worked for year 1285: year*292207+373 is
   * 375486368, so ahargana is 469357+1 = 469358 and kam is 800-768 = 32, which makes the year
   * bissextile. avo is (469358*11+650) % 692 = 576 with quotient 7461, and tithi is (7461+469358)
   * % 30 = 29.
   */
  public SLType SetUpSaurLang(long year){
    SLType sL = new SLType();
    sL.bissext = false;
    sL.one = false;
    // ahargana counts whole days up to the year start; kam is 800 minus the leftover fraction, so
    // it lies in 1 to 800 and is never 0.
    long ahargana = (year*292207+373)/800 + 1;
    long kam = 800-((year*292207+373)%800);
    long quotient = (2611 + ahargana)/3232;
    long ucc = (2611 + ahargana)%3232;
    quotient = (ahargana*11+650) / 692;
	  long avo = (ahargana*11+650) % 692;
	  long mas = (quotient+ahargana)/30;
    sL.tithi = (quotient+ahargana)%30;
    quotient = ahargana / 7;
    long rest = ahargana % 7;
    long ahargana1 = ((year+1)*292207+373)/800 + 1;
    long quotient1 = (ahargana1*11+650)/692;
	  long avo1 = (ahargana1*11+650)%692;
	  long mas1 = (quotient1+ahargana1)/30;
	  long tithi1 = (quotient1+ahargana1)%30;
    // day is ahargana modulo 7, from 0 to 6; for 1285 it is 469358 % 7 = 1.
    sL.day = rest;
  	// A zero remainder is read as 692, and only then is tithi lowered by one, which can take it to
  	// -1.
  	if(avo==0){
      avo=692;
	  }
	  if(avo==692){
	  	sL.tithi -= 1; // decrement tithi
	  }
    // langsak is tithi with a floor of 1.
    sL.langsak = sL.tithi;
    if(sL.tithi<=0){
      sL.langsak = 1;
    }
    sL.caitra = sL.langsak;
    if(sL.caitra < 6){
      sL.caitra += 29;
    }
    // A langsak below 6 is first moved 29 days later, so caitra here is at most 34 and the value
    // before adding 35 is at least -33, keeping the modulo non-negative. For 1285: 1-29+1 = -27
    // and (-27+35) % 7 = 1.
    sL.caitra = sL.day -sL.caitra+1;
    sL.caitra = (sL.caitra+35)%7; // the day (Thm 1 to 7) the next month starts on
    // A year is bissextile when the fractional part left over (kam) is 207 or less.
    if( kam>0&&kam<=207){
      sL.bissext=true;
	  }

	// cal starts as 'A'. A tithi above 24 or below 6 gives 'C', except that a tithi of 25 followed
	// by 5 in the next year stays 'A'. For 1285, tithi 29 gives 'C'.
	sL.cal = 'A';
	if(sL.tithi>24||sL.tithi<6){
	  	sL.cal='C';
	}
    if(sL.tithi==25&&tithi1==5){ //* there will be a 25 in next month*/
      	sL.cal='A';  /* so this month must be an A month */
	}

	// A small avo (126 or less in a bissextile year, 137 or less otherwise) turns 'A' into 'B' and
	// 'C' into the provisional 'c'. The avo of 576 for 1285 leaves 'C'.
	if((sL.bissext&&avo<=126)||(!sL.bissext&&avo<=137)){
		if(sL.cal!='C'){
	     		sL.cal='B';
		}
	    	else {
		     	sL.cal='c';/* small c*/
		}
	}
    // nextCaitra moves caitra on by 4, 5 or 6 days according to the type; for 1285 it is (1+6) % 7
    // = 0.
    switch(sL.cal){
      case 'A': sL.nextCaitra = (sL.caitra+4)%7;break;
      case 'B': sL.nextCaitra = (sL.caitra+5)%7;break;
      case 'C':
      case 'c':sL.nextCaitra = (sL.caitra+6)%7;break;
      default: break;
    }
    return sL;
  } // end of SetUpSaurlang



   /**
    * Builds sL for year-2 to year+2, then reconciles neighbouring years in four ordered passes,
    * each working on the changes of the one before. The passes handle the tithi 24-to-6 case,
    * resolve 'c' years, add a Saka day where both neighbouring Caitra days disagree, and finally
    * rename 'c' to 'C'. The middle passes test only indexes 1 to 3, because each test needs a year
    * on both sides.
    */
   public void AdjustLangsak(long year){
    sL = new SLType[5];
    for( int i=0; i<5; i++ ){
      sL[i] = SetUpSaurLang(year+ i-2);
    }
    /* if current calendar is C-cal and and next is 6 then C->5 */
    /* adjust previous 4 calendars */
    for( int i=0; i<4; i++ ){
      // The test reads only sL[2] and sL[3], so when it holds, every year from sL[0] to sL[3]
      // becomes 'C' and has its nextCaitra moved two days on; sL[4] is not touched here.
      if( sL[2].tithi==24 && sL[3].tithi==6 ){
        sL[i].cal = 'C';
        sL[i].nextCaitra = (sL[i].nextCaitra +2) %7;
      }
    }
    /* next do the initial substitution of  c-calendar (c) into C- or B-calendar */
    for( int i=1; i<4; i++ ){
      /* look for c-calender year */
      if( sL[i].cal=='c' ){
        // When this year's caitra does not follow from the previous year's nextCaitra, the
        // previous year becomes 'B' and its nextCaitra moves one day on; otherwise the following
        // year, up to sL[4], receives that change.
        if( sL[i].caitra != sL[i-1].nextCaitra ){ /*if more than one Caitra day */
            /* previous year gets one day more if possible */
        sL[i-1].cal='B'; /* becomes B-calender */
        sL[i-1].nextCaitra = (sL[i-1].nextCaitra+1)%7;
      }// end of if more than one Caitra day
      /* otherwise we must increase the Saka number for current calender and
      change calender type to B. Hence next year gets one day more */
      else {
        sL[i+1].cal= 'B';
        sL[i+1].nextCaitra = (sL[i+1].nextCaitra+1)%7;
      }
      }// end of if( sL[i].cal=='c')
    }
    /* adjust Saka years */
    for( int i=1; i<4; i++ ){
      // A year whose caitra disagrees with the previous year's nextCaitra, and whose nextCaitra
      // disagrees with the next year's caitra, gets langsak plus one, and both of its day numbers
      // move back one day as (x+6) % 7. The loop runs upward, so a change to sL[i].nextCaitra
      // affects the test for i+1.
      if( sL[i-1].nextCaitra != sL[i].caitra && sL[i].nextCaitra != sL[i+1].caitra ){
        sL[i].one = true;
        sL[i].langsak = sL[i].langsak+1;
        sL[i].caitra = (sL[i].caitra+6)%7;
        sL[i].nextCaitra = (sL[i].nextCaitra+6)%7;
      }
    }
    /* set c-calendar year to C-calendar year */
    for( int i=0; i<5; i++ ){
      if( sL[i].cal=='c' ){
        sL[i].cal='C';
      }
    }
   }



  public Angle SetAngle( long r, long a, long l){
    Angle temp = new Angle();
    temp.r = r;
    temp.a = a;
    temp.l = l;
    return temp;
  }

 /**
  * Carries l and a in base 60 in both directions and leaves r unbounded, for values that are plain
  * base-60 numbers such as sine results. For example, (0,0,125) becomes (0,2,5) and (1,0,-5)
  * becomes (0,59,55).
  */
 public Angle NormaliseHex( Angle x){
    Angle temp = EqualAngle(x);
    // first normalise large numbers
    while(temp.l>=60){
      temp.a += 1;
      temp.l -= 60;
    }
    while(temp.a>=60){
      temp.r += 1;
      temp.a -= 60;
    }
   // then normalise negative numbers
    while(temp.l<0){
      temp.a -= 1;
      temp.l += 60;
    }
    while(temp.a<0){
      temp.r -= 1;
      temp.a += 60;
    }
    return temp;
  }


  /**
   * Carries l in base 60 and a in base 30, and wraps r into 0 to 11. Example:
   * AngleSub((0,0,0),(0,0,23)) gives l = -23, which borrows to l = 37 and a = -1, then a = 29 and
   * r = -1, and (r+12) % 12 turns the result into (11,29,37).
   */
  public Angle NormaliseAngle( Angle m){
    Angle temp = EqualAngle(m);
    while(temp.l>=60){
      temp.l -= 60;
      temp.a += 1;
    }
    while(temp.a>=30){
      temp.a -= 30;
      temp.r += 1;
    }
    temp.r %= 12;
    while(temp.l<0){
      temp.l += 60;
      temp.a -= 1;
    }
    while(temp.a<0){
      temp.a += 30;
      temp.r -= 1;
    }
    temp.r = (temp.r+12)%12;
    return temp;
  }


  /**
   * AngleAdd and AngleSub work digit by digit and then normalise, so both give results modulo
   * twelve r.
   */
  public Angle AngleAdd( Angle x, Angle y){
    Angle slask = new Angle();
    slask.r = x.r + y.r;
    slask.a = x.a + y.a;
    slask.l = x.l + y.l;
    return NormaliseAngle(slask);
  }


  public Angle AngleSub( Angle x, Angle y){
    Angle slask = new Angle();
    slask.r = x.r - y.r;
    slask.a = x.a - y.a;
    slask.l = x.l - y.l;
    return NormaliseAngle(slask);
  }


  /**
   * HexAdd and HexSub are the base-60 versions, used on sine and correction values whose r digit
   * must not wrap at 12.
   */
  public Angle HexAdd( Angle x, Angle y){
    Angle slask = new Angle();
    slask.r = x.r + y.r;
    slask.a = x.a + y.a;
    slask.l = x.l + y.l;
    return NormaliseHex(slask);
  }


  public Angle HexSub( Angle x, Angle y){
    Angle slask = new Angle();
    slask.r = x.r - y.r;
    slask.a = x.a - y.a;
    slask.l = x.l - y.l;
    return NormaliseHex(slask);
  }


 //******************************
// Begin of sines-section
//*****************************


  public Angle Sin2(Angle x){
    // For inputs with r=2: doubles a and l (one carry is enough because 2l is at most 118), then
    // adds the value moved down one base-60 place, with r preset to 7. At (2,0,0) the result is
    // (7,7,0), next to Sin6's (7,6,53) for (1,29,59), so the pieces join.
    Angle temp = EqualAngle(x);
    temp.r = 7;
    temp.a *= 2;
    temp.l *= 2;
    if(temp.l>=60){
      temp.a += 1;
      temp.l -= 60;
    }
    temp.l += temp.a;
    temp.a += temp.r;
    temp = NormaliseHex(temp);
    return temp;
  }


  /**
   * For inputs with r=1: presets r to 4, scales by 6, normalises, then adds the value moved down
   * one place. (1,0,0) gives (4,4,0), next to Sin8's (4,3,51) for (0,29,59).
   */
  public Angle Sin6(Angle x){
    Angle temp = EqualAngle(x);
    temp.r = 4;
    temp.a *= 6;
    temp.l *= 6;
    temp = NormaliseHex(temp);
    temp.l += temp.a;
    temp.a += temp.r;
    temp = NormaliseHex(temp);
    return temp;
  }


  /**
   * For inputs with r=0: scales by 8, then adds the value moved down one base-60 place. For
   * example, (0,29,59) scales to (3,59,52) and ends at (4,3,51).
   */
  public Angle Sin8(Angle x){
    Angle temp = EqualAngle(x);
    temp.a *= 8;
    temp.l *= 8;
    temp = NormaliseHex(temp);
    temp.l += temp.a;
    temp.a += temp.r;
    temp = NormaliseHex(temp);
    return temp;
  }


  /**
   * Chooses the piece by r. Callers pass an angle already reduced below r=3; any other r is
   * returned as an unchanged copy.
   */
  public Angle WSine(Angle x){
    Angle temp = EqualAngle(x);
    switch((int)temp.r){
      case 0 : temp = Sin8(temp); break;
      case 1 : temp = Sin6(temp); break;
      case 2 : temp = Sin2(temp); break;
      default: break;
    }
    return temp;
  }


/* returns Complement of x */
  public Angle ComplementAngle( Angle x){
    // (3,0,0) minus x, wrapped by NormaliseAngle; e.g. (0,10,0) gives (2,20,0), and (0,0,0) gives
    // (3,0,0).
    Angle angle90 = SetAngle(3,0,0);
    return AngleSub(angle90,x);
  }

   /**
    * Reads the three digits as one base-60 number with r in the highest place. It is applied to
    * sine and correction values, not to angles wrapped at twelve r.
    */
   public long Hex2Sec( Angle x){
    return (3600*x.r + 60*x.a + x.l);
  }


  /**
   * Divides by 60 with rounding: l is dropped, a is rounded up only when l is over 30, and r and a
   * each move down one place. For example, (4,3,51) becomes (0,4,4).
   */
  public Angle ShiftRight( Angle x){
    Angle temp = EqualAngle(x);
    if(temp.l>30){
	    temp.a += 1;
	  }
    temp.l = temp.a;
    temp.a = temp.r;
    temp.r = 0;
    return temp;
  }

  /**
   * Converts to total minutes, with one r worth 1800, and splits them into 800-minute parts in a
   * and 13-minute steps in l. Because 799/13 is 61, l can reach 60 or 61 and is then carried into
   * a, which wraps at 27; part 0 is shown as 27. Examples: (0,13,20) is 800 minutes and gives
   * (0,1,0), and (0,0,0) gives (0,27,0).
   */
  public Angle Angle2Nak( Angle x){
    long arcmin = ((x.r * 30 + x.a)* 60) + x.l;
    Angle temp = EqualAngle(x);
    temp.r = 0;
    temp.a = arcmin/800;
    arcmin %= 800;
    temp.l = arcmin/13;
    if(temp.l>=60){
      temp.l -= 60;
      temp.a = (temp.a+1) % 27;
    } // end of if(temp.l>=60)
    if(temp.a==0){
      temp.a = 27; // now 1 to 27
    } // end of if(temp.a==0)
    return temp;
  }

  /**
   * Splits total minutes into 720-minute parts (0 to 29), folds parts 15 to 29 back onto 0 to 14,
   * and stores the remainder in l as 12-minute steps (0 to 59). For example, (6,5,0) is 11100
   * minutes, which gives part 15, folded to 0, and l = 300/12 = 25.
   */
  public Angle Angle2Tithi( Angle x){
    long arcmin = ((x.r * 30 + x.a)* 60) + x.l;
    Angle temp = EqualAngle(x);
    temp.r = 0;
    temp.a = arcmin/720;
    arcmin %= 720;
    temp.l = arcmin/12;
    if(temp.a>=15){
      temp.a -=15;
    }
    return temp;
  }

// //*************************
// end of sines-section
// //************************


 public Angle EqualAngle( Angle x){
    // Returns a new Angle with the same digits, so the caller can change the copy without altering
    // the original object.
    Angle ang = new Angle();
    ang.r = x.r;
    ang.a = x.a;
    ang.l = x.l;
    return ang;
  }

  /**
   * Two-stage correction for mercury and venus. Unlike OuterPlanet, the first stage starts from
   * the sun's mean meanPlanet[rawi], and the second measures from the body's own mean. Each stage
   * reduces its anomaly below three r, takes the sines of the anomaly and its complement, divides
   * one by a corrected value from the other, and adds or subtracts the result according to the
   * quarter. The result is written into pArr[planet], which the caller must already have created.
   */
  public void InnerPlanet(int planet, Angle mean, Angle ucca, Angle chet){
  	/* used for Merc and Venus */
    /* Computation of mean anomaly */
    /* kene is Hindu mean anomaly */
    Angle kene = AngleSub(meanPlanet[rawi], ucca);
    Angle puch = EqualAngle(kene);
    // puch keeps the part within the quarter, while quadrant comes from the unreduced r; e.g. r=7
    // gives quadrant 2 and a puch.r of 1.
    puch.r %= 3;
    Angle kodi = EqualAngle(puch);
    int quadrant = (int)(kene.r/3);
    kodi = ComplementAngle(kodi);

    // In quarters 1 and 3 the angle and its complement swap roles, so mantaPuch below is taken
    // from the complement there.
    if( quadrant ==1 || quadrant ==3){
      Angle temp = EqualAngle(puch);
          puch = EqualAngle(kodi);
            kodi = EqualAngle(temp);
    }

    Angle mantaPuch = WSine(puch);
    Angle mantaKodi = WSine(kodi);
    /* compute manta of kodi*/
    mantaKodi = ShiftRight(mantaKodi);
    // The kodi sine is first divided by 60 with rounding and then halved. Halving works on Hex2Sec
    // of the shifted value and writes the result back into a and l, leaving r at 0 from
    // ShiftRight.
    long arcmin = (long)(Hex2Sec(mantaKodi)/2.0);
    mantaKodi.a = arcmin/60;
    mantaKodi.l = arcmin%60;
    // next rectify to true anomaly
    Angle kodiPhol = EqualAngle(mantaKodi);
    Angle mantaChet = new Angle();
    // makes mantaChet into kendrachet which is needed for third rectification
    if( quadrant==0 || quadrant==3){
      // Quarters 0 and 3 add the kodi term to chet; quarters 1 and 2 subtract it.
      mantaChet = HexAdd(chet, kodiPhol);
    }
    else{
      mantaChet=HexSub(chet, kodiPhol);
    }
    /* THIRD RECTIFICATION */
    long arcsec1 = Hex2Sec(mantaPuch);
    long arcsec2 = Hex2Sec(mantaChet);
    // phol is mantaPuch divided by mantaChet, with the whole quotient in a and the remainder times
    // 60 in l. For example, 14640 divided by 3600 gives a = 4 and l = 240*60/3600 = 4.
    long quotient = arcsec1/arcsec2;
    long remainder =  arcsec1%arcsec2;
    remainder = (remainder*60/arcsec2);
    Angle phol = SetAngle(0,quotient,remainder);
    Angle mantaSamphol = new Angle();
    // Quarters 0 and 1 subtract the first correction; quarters 2 and 3 add it.
    if( quadrant==0 || quadrant==1){
      mantaSamphol=AngleSub(meanPlanet[rawi], phol);
    }
    else{
      mantaSamphol =AngleAdd(meanPlanet[rawi], phol);
    }
    /*FOURTH RECTIFICATION */
    Angle kene2 = AngleSub(mantaSamphol, mean);
    // The second stage measures the first-stage result from the body's own mean, and the quarter
    // is taken from that difference before r is reduced.
    quadrant = (int)(kene2.r/3);
    kene2.r %= 3;
    kodi = EqualAngle(kene2);
    puch = EqualAngle(kene2);
    kodi = ComplementAngle(kodi);
    if( quadrant ==1 || quadrant ==3){
      Angle temp = EqualAngle(puch);
      puch = EqualAngle(kodi);
      kodi = EqualAngle(temp);
    }

    Angle sinkhaPuch = WSine(puch);
    Angle sinkhaKodi = WSine(kodi);
    Angle sinkhaPuchShift = ShiftRight(sinkhaPuch);
    sinkhaKodi = ShiftRight(sinkhaKodi);
    // sinkhaPhol is a third of the puch sine after it has been moved down one base-60 place; the
    // fixed kenePlan value for this body is added to it to form the divisor base.
    arcsec1 = (long)(Hex2Sec(sinkhaPuchShift)/3.0);
    Angle sinkhaPhol =SetAngle(0, arcsec1/60, arcsec1%60);
    Angle sampholPhayal = HexAdd(sinkhaPhol, kenePlan[planet]);
    Angle sinkhaSampolChet = new Angle();
    if(quadrant==0 || quadrant==3){
      sinkhaSampolChet =HexAdd(sampholPhayal, sinkhaKodi); //highest sinkha correction
    }
    else{
      sinkhaSampolChet =HexSub(sampholPhayal, sinkhaKodi); //highest sinkha correction
    }
    arcsec1 = Hex2Sec(sinkhaPuch);
    arcsec2 = Hex2Sec(sinkhaSampolChet);
    Angle mahaPhol = new Angle();
    mahaPhol.r=0;
    // mahaPhol is the unshifted puch sine divided by the corrected divisor, with the whole
    // quotient in a and the remainder times 60 in l.
    mahaPhol.a = arcsec1/arcsec2;
    arcsec1 %= arcsec2;
    mahaPhol.l = (arcsec1*60)/arcsec2;
    mahaPhol=NormaliseAngle(mahaPhol);
    Angle samphol = new Angle();
    if(quadrant==0 || quadrant==1){
      samphol =AngleSub(mantaSamphol, mahaPhol);
    }
    else{
      samphol =AngleAdd(mantaSamphol, mahaPhol);
    }
    pArr[planet].pAngle = EqualAngle(samphol);
    pArr[planet].nak = Angle2Nak(samphol);
  } /* end of merc and venus inner planets */


  /**
   * Turns the sun's mean value, meanPlanet[rawi], which Mathayom sets just before this call, into
   * a corrected value by interpolating in a table. The result goes into a new smArr record and
   * into trueSunAngle, but only for days inside the window; for the extra day before the window
   * the method computes and then returns without changing either.
   */
  public void TrueSun(int day) {
	  // Half-sign (15 degree) sine table in arc minutes. A doubled reduced angle indexes 0 to 6,
	  // and the entry after it (at 6 the last entry) is used for interpolation.
	  long[] chaya  = { 0, 35, 67, 94, 116,129,134  };
	  // The mean value is measured from (2,20,0) and moved 23 minutes on; the same 23 minutes are
	  // added again to the final value.
	  Angle temp = SetAngle(2,20,0);
	  // compute sun's mean anomaly
	  /* Computation of mean anomaly */
	  Angle kene = AngleSub(meanPlanet[rawi], temp); /*mean Sun - apsis */
	  Angle correction = SetAngle(0,0,23);
	  kene = AngleAdd(kene,correction);
	  Angle puch = EqualAngle(kene);
	  // reduce to first quadrant
	  puch.r = kene.r%3;
	  // quadrant comes from the unreduced r, and the complement is used in quarters 1 and 3, as in
	  // the planet methods.
	  int quadrant = (int)(kene.r/3);
    if(quadrant==1 || quadrant==3){
		puch = ComplementAngle(puch);
    }
	  // next derive sine of reduced angle, put in samphol
	  puch.r = 2*puch.r; // multiple angle by two
    /* Adjust multiple angle into range 0 to 30 arcmin, 1r++ if needed */
	  if( puch.a>=15){
        // Doubling r makes each step worth 15 a, and an a of 15 or more moves one step further. So
        // puch (1,20,0) becomes step 3 with a = 5, which is m = 300 minutes into that step.
        puch.a-=15;
        puch.r++;
    }
	  // m lies from 0 to 899 within a 900-minute step.
	  long m = puch.a*60+puch.l; // remaining angle measured in arc minutes
	  /* interpolate between sine entries */
	  long diff = chaya[(int)Math.min(puch.r+1,6)] - chaya[(int)puch.r];
	  // Linear interpolation across the step: for (1,20,0), (116-94)*300/900 = 7, plus 94 gives
	  // 101 minutes, stored as (0,1,41). At step 6 the next index is capped at the last entry, so
	  // the difference is zero.
	  diff = diff*m/(15*60);
	  diff += chaya[(int)puch.r];
	  Angle samphol = SetAngle(0,diff/60,diff%60);
    // Quarters 2 and 3 add the correction to the mean, and quarters 0 and 1 subtract it.
    if(quadrant==2 || quadrant==3){
      samphol = AngleAdd(meanPlanet[rawi], samphol);  /* quadrant III or IV */
    }
	  else {
      samphol = AngleSub(meanPlanet[rawi], samphol);  /* quadrant I or II */
    }
    samphol = AngleAdd(samphol, correction);
	  samphol=NormaliseAngle(samphol);
    // Compute's first loop day is sutin0-15, index -1, and stops here, so only window days are
    // stored.
    if(day-sutin0+14<0){
      return;
    }

    // TrueSun creates this day's record, so it must run before TrueMoon writes moon fields into
    // the same record.
    smArr[(int)(day-sutin0+14)] = new Rec15();
    smArr[(int)(day-sutin0+14)].sunAngle = EqualAngle(samphol);
    trueSunAngle = EqualAngle(samphol);
    long arcsec1=((samphol.r*30+samphol.a)*60+samphol.l);
    arcsec1= (long)((arcsec1*60.0)/800+0.5);
   temp = SetAngle(0,arcsec1/60,arcsec1%60);

    // +5 sets the weekday origin, and +700 keeps the modulo non-negative for day counts down to
    // -700.
    smArr[(int)(day-sutin0+14)].weekday=(ahargana + day+ 5 + 700)%7;
	  // the last +700 is to take care of negative remainder %
  } // end of TrueSun


  // Didra/Manday Method
  // First normalise to first quadrant
  public void TrueMoon( int day){
    /* It computes moon's samphol, not mean longitude */
    long[] chaya= { 0, 77, 148, 209, 256,286,296}; /* hex arc sines */
    // Uses the same table interpolation as TrueSun, with a larger table and no 23-minute
    // adjustment. The anomaly comes from AnomalyMoon, which needs ucca0Moon from Mathayom's moon
    // case, and the correction is applied to meanPlanet[moon].
    Angle kene = AnomalyMoon(year,day);
    Angle puch = EqualAngle(kene);
    puch = NormaliseAngle( puch);
    // puch is normalised first, but its r is then reset from kene.r, so only a and l come from the
    // normalised copy.
    puch.r = kene.r % 3;
    int quadrant = (int)(kene.r/3);
    if( quadrant==1 || quadrant==3){
	    puch = ComplementAngle(puch);
    }
	  // next derive sine of reduced angle, put in samphol
	  puch.r = 2*puch.r; // multiple angle by two
    /* Adjust multiple angle into range 0 to 30 arcmin, 1r++ if needed */
	  if( puch.a>=15 ){
      puch.a-=15;
      puch.r++;
    }
	  long m = puch.a*60+puch.l; // remaining angle measured in arc minutes
	  /* interpolate between sine entries */
	  long diff = chaya[(int)Math.min(puch.r+1,6)] - chaya[(int)puch.r];
	  diff = diff*m/(15*60);
	  diff += chaya[(int)puch.r];
	  Angle samphol = SetAngle(0,diff/60,diff%60);
    if( quadrant==2 || quadrant==3){
      samphol = AngleAdd(meanPlanet[moon],samphol);
    }
	  else {
      samphol = AngleSub(meanPlanet[moon],samphol);
    }
    // As in TrueSun, the day before the window is skipped; for the other days smArr must already
    // hold the record TrueSun made.
    if(day-sutin0+14<0){
      return;
    }
    smArr[(int)(day-sutin0+14)].moonAngle = EqualAngle(samphol);

    Angle temp = EqualAngle(samphol);
    smArr[(int)(day-sutin0+14)].nak = Angle2Nak(temp);
	  // The tithi uses trueSunAngle, the sun value stored for this same day, subtracted modulo
	  // twelve r before Angle2Tithi.
	  temp = AngleSub(samphol, trueSunAngle);
	  temp =Angle2Tithi(temp);
    smArr[(int)(day-sutin0+14)].tithi = EqualAngle(temp);
  } // TrueMoon



  /**
   * Uses the same two-stage scheme as InnerPlanet with the means exchanged: the first stage starts
   * from the body's own mean, and the second measures from meanPlanet[rawi]. The second-stage
   * divisor adds mantaPhayat, which is the first-stage mantaChet in seconds scaled by
   * cPlan[planet] and truncated, where InnerPlanet adds its fixed kenePlan instead.
   */
  public void OuterPlanet(int planet, Angle mean, Angle ucca, Angle chet){
    Angle kene = AngleSub( mean, ucca);
    Angle puch= EqualAngle(kene);
    puch.r%=3 ;
    Angle kodi= EqualAngle(puch);
    int quadrant = (int)(kene.r/3);
    kodi = ComplementAngle(kodi);
    // In quarters 1 and 3 the reduced angle and its complement swap roles before the sines are
    // taken.
    if( quadrant==1 || quadrant==3){
      Angle temp = EqualAngle(puch);
      puch = EqualAngle(kodi);
      kodi = EqualAngle(temp);
    }

    Angle mantaPuch = WSine(puch);
    Angle mantaKodi = WSine(kodi);
    mantaKodi = ShiftRight(mantaKodi);
    long arcmin = (long)(Hex2Sec(mantaKodi)/2.0);
    mantaKodi.a = arcmin/60;
    mantaKodi.l = arcmin%60;

    Angle kodiPhol = EqualAngle(mantaKodi);
    Angle mantaChet = new Angle();
    if( quadrant==0 || quadrant==3){
      mantaChet = HexAdd(chet, kodiPhol);
    }
    else{
      mantaChet = HexSub(chet, kodiPhol);
    }
    long arcsec1 = Hex2Sec(mantaPuch);
    long arcsec2 = Hex2Sec(mantaChet);
    // Whole quotient into a and the remainder times 60 into l, as in InnerPlanet.
    long quotient = arcsec1/arcsec2;
    long remainder  =  arcsec1%arcsec2;
    remainder = (remainder*60/arcsec2);
    Angle phol = SetAngle(0, quotient, remainder);
    Angle mantaSamphol = new Angle();
    if( quadrant==0 || quadrant==1){
      mantaSamphol=AngleSub(mean, phol);
    }
    else{
      mantaSamphol =AngleAdd(mean, phol);
    }

    // Second stage: the difference from the sun's mean decides the new quarter.
    Angle kene2 = AngleSub(mantaSamphol, meanPlanet[rawi]);

    quadrant = (int)(kene2.r/3);
    puch = EqualAngle(kene2);
    puch.r %= 3;
    kodi = EqualAngle(puch);
    kodi = ComplementAngle(kodi);
    if( quadrant ==1 || quadrant ==3){
      Angle temp = EqualAngle(puch);
      puch = EqualAngle(kodi);
      kodi = EqualAngle(temp);
    }

    Angle sinkhaPuch = WSine(puch);
    Angle sinkhaKodi = WSine(kodi);
    Angle sinkhaPuchShift = ShiftRight(sinkhaPuch);
    sinkhaKodi = ShiftRight(sinkhaKodi);
    arcsec1 = (long)(Hex2Sec(sinkhaPuchShift)/3.0);
    Angle sinkhaPhol =SetAngle(0, arcsec1/60, arcsec1%60);
    arcsec1 = Hex2Sec(mantaChet); // compute manta*cPlan as fraction
    // For mars, cPlan is 8/30, so a mantaChet of 2700 seconds becomes 720, stored as (0,12,0).
    arcsec1 = (long)(arcsec1*cPlan[planet]);
    Angle mantaPhayat = SetAngle(0,arcsec1/60,arcsec1%60);
    mantaPhayat=NormaliseHex( mantaPhayat );
    Angle sampholPhayal = HexAdd(mantaPhayat, sinkhaPhol);
    Angle sinkhaSampolChet = new Angle();
    if(quadrant==0 || quadrant==3){
      sinkhaSampolChet =HexAdd(sampholPhayal, sinkhaKodi); /* highest sinkha correction */
    }
    else{
      sinkhaSampolChet =HexSub(sampholPhayal, sinkhaKodi); /* highest sinkha correction */
    }
    arcsec1 = Hex2Sec(sinkhaPuch);
    arcsec2 = Hex2Sec(sinkhaSampolChet);
    Angle mahaPhol = new Angle();
    mahaPhol.r=0;
    mahaPhol.a = arcsec1/arcsec2;
    arcsec1 %= arcsec2;
    mahaPhol.l = (arcsec1*60)/arcsec2;
    mahaPhol=NormaliseAngle(mahaPhol);
    Angle samphol = new Angle();
    if(quadrant==0 || quadrant==1){
      samphol =AngleSub(mantaSamphol, mahaPhol);
    }
    else{
      samphol =AngleAdd(mantaSamphol, mahaPhol);
    }
    pArr[planet].pAngle = EqualAngle( samphol);
    pArr[planet].nak = Angle2Nak(samphol);
  } //end of OuterPlanet



  /**
   * Subtracts from meanPlanet[moon] a value that grows with ucca0Moon plus the day: (u+s)*3/808
   * whole r, with the remainder expanded into a and l, plus 2 minutes. Because 3232*3/808 = 12,
   * this value goes once round twelve r every 3232 days, matching the modulus Mathayom uses for
   * ucca0Moon.
   */
  public Angle AnomalyMoon(long year, long sutin){
	  long ahargana1, kamma;
    // A negative day is moved forward by the previous year's length, 365 or 366 by the same kamma
    // test as SetUpSaurLang; only sutin is used after this.
    if(sutin<0){ // negative sutin counts back into the previous year
	    boolean bissext;
      year -=1;
      ahargana1 = (year*292207+373)/800 + 1;
      kamma = ((year*292207+373)%800) ;
      kamma = 800-kamma;
      if(kamma>0 && kamma<=207){
        bissext = true;
      }
      else {
        bissext = false;
      }
      if(bissext){
        sutin += 366;
      }
      else{
        sutin += 365;
      }
    }
    else{
      ahargana1 = ahargana;
    }
    Angle temp = new Angle();
    // For example, u+s = 808 gives exactly 3 r with no remainder, so the subtracted value is
    // (3,0,2).
    temp.r = (ucca0Moon + sutin)*3/808;
    long temp1 = ((ucca0Moon + sutin)*3)%808;
    temp.a = (temp1*30)/808;
    temp1 = (temp1*30)%808;
    temp.l = (temp1*60)/808;
    temp.l += 2; // fudge factor
    temp=NormaliseAngle(temp);
    return AngleSub(meanPlanet[moon], temp);
   } // end of AnomalyMoon


  /**
   * Returns the mean value of one body for a year and day. The sun case must run first for a given
   * day, because it sets mins for the mars, mercury, jupiter, venus, saturn, rahu and uranus
   * cases, and the moon case adds meanPlanet[rawi] and sets ucca0Moon. The moon and ketu cases
   * work from the day count instead of mins. Compute calls the sun case, then the moon case, then
   * the rest in index order.
   */
  public Angle Mathayom(long year, long sutin, int planet){
    Angle temp = new Angle();
    Angle ucca = new Angle();
	  long year1,kamma,sutin1, ahargana1;
	  long mins1, mins2,mins3, degrees, rasi;
    switch(planet){
    case rawi: //Sun
	    // A negative day counts back into the previous year, whose length (366 or 365) comes from
	    // the same kamma test.
	    if(sutin<0){
        year1 = year-1;
        ahargana1 = (year1*292207+373)/800 + 1;
        kamma = ((year1*292207+373)%800) ;
        kamma = 800-kamma;
        boolean bissext;
        if(kamma>0 && kamma<=207){
          bissext = true;
		  	}
		  	else {
          bissext = false;
		  	}
        if(bissext){
          sutin1=sutin+366;
		  	}
        else{
          sutin1=sutin+365;
		  	}
      }
    else {
      year1=year;
      ahargana1 = (year*292207+373)/800 + 1;
      sutin1 = sutin;
      kamma = ((year*292207+373)%800) ;
      kamma = 800-kamma;
    }
    // The day is scaled by 800 and the year's kamma is added, then split at 24350 per r, 811 per a
    // and 14 per minute. For 1285 (kamma 32) and day 0 this gives r = 0, a = 0 and l = 2; the 26
    // minutes taken off next make l = -24, which NormaliseAngle turns into (11,29,36).
    temp.r = (sutin1*800+kamma)/24350;
    long remainder  = (sutin1*800+kamma)%24350;
    temp.a = remainder/811;
    remainder = remainder%811;
    temp.l = remainder/14;
    /* flattening factor */
    temp.l -= 3;
    temp.l -= 23;
    // mins is kept in the field for the planets computed afterwards
	  mins = year1-610;
    // mins counts minutes from year 610. For 1285 and day 0 it is ((675*12+0)*30+0)*60 - 24 =
    // 14579976; it is built from temp before normalising, so a negative l is subtracted directly.
    mins = 12*(mins)+temp.r;
    mins = mins*30;
    mins = (mins+temp.a)*60;
    mins =(mins+temp.l); /* add tishada */
    temp=NormaliseAngle(temp);
    break;


    case moon:
    if(sutin<0){
      boolean bissext;
      year1 = year-1;
      ahargana1 = (year1*292207+373)/800 + 1;
      kamma = ((year1*292207+373)%800) ;
      kamma = 800-kamma;
      if(kamma>0 && kamma <=207){
        bissext = true;
      }
      else {
        bissext = false;
      }
      if(bissext){
        sutin1=sutin+366;
      }
      else {
        sutin1=sutin+365;
      }
    }
    else {
      ahargana1 = (year*292207+373)/800 + 1;
      sutin1=sutin;
    } // end of else, i.e. of if(sutin<0)
    // avoman and tithi are taken for the day itself. Each tithi step adds 12 a, and avoman, raised
    // by one for every 25, enters as minutes. For day count 469358, avoman 576 becomes 599, or
    // (0,9,59), and tithi 29 adds (11,18,0).
    long avoman = ((ahargana1+sutin1)*11+650) % 692; /* mod of for-loop value */
    long quotient = ((ahargana1+sutin1)*11+650)/ 692;
    long tithi = (ahargana1 + sutin1 + quotient)%30;
    quotient = avoman/25;
    avoman= avoman +  quotient;
    temp.r = 0;
    temp.a = (avoman / 60);
    temp.l = (avoman % 60);
    Angle temp1 = new Angle();
    temp1.r = (tithi*12)/30;
    temp1.a = (tithi*12)%30;
    temp1.l = 0;
    temp = AngleAdd(temp, temp1);
    // The sun's mean for the same day must already be in meanPlanet[rawi].
    temp = AngleAdd(temp, meanPlanet[rawi]);/* moon mean + dinamongs */
    temp.l += 23;
    temp.l -= 40; /* subtract kendraKodi */
    temp=NormaliseAngle(temp); // meanMoon with adjustment
    // Kept in a field for AnomalyMoon, which TrueMoon calls right after this case.
    ucca0Moon = (ahargana1 - 621)%3232;
    break;
    // From here to saturn, and for uranus, mins is scaled by two integer divisions into minutes of
    // travel, split into minutes, a and r (r modulo 12), and a fixed starting value is then added.
    // For mars the rate is mins/2 plus 16*mins/505.
    case mars:
    mins1 = mins/2;
    mins2 = mins*16;
    mins3 = mins2/505;
    mins3 +=mins1;
    degrees = mins3/60;
    mins3 = mins3%60;
    rasi = degrees /30;
    degrees = degrees%30;
    rasi = rasi %12;
    temp = SetAngle(rasi,degrees,mins3);
    ucca = SetAngle(3,0,20);
    temp = AngleAdd(temp,ucca);
    temp=NormaliseAngle(temp);
	  break;
    case mercury:
    mins1 = (7*mins)/46;
    mins3 = mins*4;
    mins3 +=mins1;
    degrees = mins3/60;
    mins3 = mins3%60;
    rasi = degrees / 30;
    degrees = degrees%30;
    rasi = rasi %12;
    temp = SetAngle(rasi,degrees,mins3);
    ucca = SetAngle(5,27,22);
    temp = AngleAdd(temp,ucca);
    temp=NormaliseAngle(temp);
    break;
    case jupiter:
    mins1 = mins/12;
    mins2 = mins/1032;
    mins3 = mins2+mins1;
    degrees = mins3/60;
    mins3 = mins3%60;
    rasi = degrees / 30;
    degrees = degrees % 30;
    rasi = rasi %12;
    temp = SetAngle(rasi,degrees,mins3);
    ucca = SetAngle(7,28,17);
    temp = AngleAdd(temp,ucca);
    temp=NormaliseAngle(temp);
    break;
    case venus:
    mins1 = (10*(mins))/6;
    mins3 = (10*(mins))/243;
    mins3 = mins1-mins3;
    degrees = mins3/60;
    mins3 = mins3%60;
    rasi = degrees / 30;
    degrees = degrees%30;
    rasi = rasi %12;
    temp = SetAngle(rasi,degrees,mins3);
    ucca = SetAngle(6,2,24);
    temp = AngleAdd(temp,ucca);
    temp=NormaliseAngle(temp);
    break;
    case saturn:
    mins1 = mins/30;
    mins2 = (mins*6)/10000;
    mins3 = mins2+mins1;
    degrees = mins3/60;
    mins3 = mins3%60;
    rasi = degrees / 30;
    degrees = degrees%30;
    rasi = rasi %12;
    temp = SetAngle(rasi,degrees,mins3);
    ucca = SetAngle(6,19,4);
    temp = AngleAdd(temp,ucca);
    temp=NormaliseAngle(temp);
    break;
    case rahu:


    // Rahu uses the same minute scaling as the cases above, but adds no starting value.
    mins1 = mins/(20);
    mins3 = mins/265;
    mins3 += mins1;
    degrees = mins3/60;
    mins3 = mins3%60;
    rasi = degrees / 30;
    degrees = degrees%30;
    rasi = rasi %12;
    temp = SetAngle(rasi,degrees,mins3);
    temp=NormaliseAngle(temp);
    break;
    case ketu:
    if(sutin<0){
      boolean bissext;
      year1 = year-1;
      ahargana1 = (year1*292207+373)/800 + 1;
      kamma =  (year1*292207+373)%800;
      kamma = 800-kamma;
      if(kamma>0 && kamma<=207){
        bissext = true;
      }
      else {
        bissext = false;
      }
      if(bissext){
        sutin1=sutin+366;
      }
      else {
        sutin1=sutin+365;
      }
    }
    else {
      year1=year;
      ahargana1 = (year1*292207+373)/800 + 1;
      sutin1 = sutin;
      kamma = ((year1*292207+373)%800) ;
      kamma = 800-kamma;
    }
    // Ketu ignores mins: the day count less 344, taken modulo 679, is scaled to twelve r. For day
    // count 469358, 469014 % 679 = 504, which gives r = 504*12/679 = 8, then a = 27 and l = 12.
    long a = (ahargana1+sutin1);
    a-=344; // fudge factor
    a=a%679;
    a*=12;
    rasi=a/679;
    a=a%679;
    a*=30;
    degrees=a/679;
    a=a%679;
    a*=60;
    mins3=a/679;
    temp = SetAngle(rasi,degrees,mins3);
    temp=NormaliseAngle(temp);
    break;
    case uranus:
    mins1 = mins/84;
    mins2 = mins/7224;
    mins3 = mins2+mins1;
    degrees = mins3/60;
    mins3 = mins3%60;
    rasi = degrees / 30;
    degrees = degrees%30;
    rasi = rasi %12;
    temp = SetAngle(rasi,degrees,mins3);
    ucca = SetAngle(9,1,17);
    temp = AngleAdd(temp,ucca);
    temp=NormaliseAngle(temp);
    break;
    } /* end of switch planet */
    return temp;
  }  //end of mathayom



 /**
  * Splits a day number of the year into a month index, left in the field tMonth, and the day
  * within that month, which is returned. Months are 29 or 30 days long: 'B' adds one day to the
  * fourth month, and 'C' uses indexes 13 and 14 for its fourth and fifth months and 15 after 12. A
  * day of 29 or less, including zero or negative, is returned unchanged with index 1; any other
  * cal leaves tMonth as it was. For example, 'A' and 44 give 15 with index 2.
  */
 public long ThaiDate( char cal, long days ){
    switch( cal ){
      case 'A':
      if( days > 383 ){
        days -= 383;
        tMonth = 16;
      }
      else if( days > 354 ){
        days -= 354;
        tMonth = 15;
      }
      else if( days > 324 ){
        days -= 324;
        tMonth = 12;
      }
      else if( days > 295 ){
        days -= 295;
        tMonth = 11;
      }
      else if( days > 265 ){
        days -= 265;
        tMonth = 10;
      }
      else if( days > 236 ){
        days -= 236;
        tMonth = 9;
      }
      else if( days > 206 ){
        days -= 206;
        tMonth = 8;
      }
      else if( days > 177 ){
        days -= 177;
        tMonth = 7;
      }
      else if( days > 147 ){
        days -= 147;
        tMonth = 6;
      }
      else if( days > 118 ){
        days -= 118;
        tMonth = 5;
      }
      else if( days > 88 ){
        days -= 88;
        tMonth = 4;
      }
      else if( days > 59 ){
        days -= 59;
        tMonth = 3;
      }
      else if( days > 29 ){
        days -= 29;
        tMonth = 2;
      }
      else {
        tMonth = 1;
      }
      break;
      case 'B':
      if( days > 384 ){
        days -= 384;
        tMonth = 16;
      }
      else if( days > 355 ){
        days -= 355;
        tMonth = 15;
      }
      else if( days > 325 ){
        days -= 325;
        tMonth = 12;
      }
      else if( days > 296 ){
        days -= 296;
        tMonth = 11;
      }
      else if( days > 266 ){
        days -= 266;
        tMonth = 10;
      }
      else if( days > 237 ){
        days -= 237;
        tMonth = 9;
      }
      else if( days > 207 ){
        days -= 207;
        tMonth = 8;
      }
      else if( days > 178 ){
        days -= 178;
        tMonth = 7;
      }
      else if( days > 148 ){
        days -= 148;
        tMonth = 6;
      }
      else if( days > 119 ){
        days -= 119;
        tMonth = 5;
      }
      else if( days > 89 ){
        days -= 89;
        tMonth = 4;
      }
      else if( days > 59 ){
        days -= 59;
        tMonth = 3;
      }
      else if( days > 29 ){
        days -= 29;
        tMonth = 2;
      }
      else {
        tMonth = 1;
      }
      break;
      case 'C':
      if( days > 384 ){
        days -= 384;
        tMonth = 15;
      }
      else if( days > 354 ){
        days -= 354;
        tMonth = 12;
      }
      else if( days > 325 ){
        days -= 325;
        tMonth = 11;
      }
      else if( days > 295 ){
        days -= 295;
        tMonth = 10;
      }
      else if( days > 266 ){
        days -= 266;
        tMonth = 9;
      }
      else if( days > 236 ){
        days -= 236;
        tMonth = 8;
      }
      else if( days > 207 ){
        days -= 207;
        tMonth = 7;
      }
      else if( days > 177 ){
        days -= 177;
        tMonth = 6;
      }
      else if( days > 148 ){
        days -= 148;
        tMonth = 5;
      }
      else if( days > 118 ){
        days -= 118;
        tMonth = 14;
      }
      else if( days > 88 ){
        days -= 88;
        tMonth = 13;
      }
      else if( days > 59 ){
        days -= 59;
        tMonth = 3;
      }
      else if( days > 29 ){
        days -= 29;
        tMonth = 2;
      }
      else {
        tMonth = 1;
      }
      break;
      default:
      break;
    }// end of switch( cal )
    return days;
  }

  /**
   * Refreshes sL for the year and finds the month index and day of month for sutin0. Worked for
   * langsak 29, sutin0 15 and cal 'C': 29 is not below 6, so cDate0 = ThaiDate('C', 44) = 15 with
   * month0 = 2; cDate uses one day fewer, 43, and gives 14.
   */
  public void SetUpCalendar( long year ){
    AdjustLangsak( year);// the core functionality of method is to adjust sL
    long days = (sL[2].langsak);
    int temp;
	  if( sL[2].one){
		  temp=1;
	  }
	  else {
		  temp=0;
    }
	  // A langsak below 6, or below 7 in a year where AdjustLangsak set one, is moved 29 days on.
	  if(days<6+temp){
      days+=29;
    }
    cDate0 = days+sutin0;
    cDate0 = ThaiDate( sL[2].cal, cDate0);
    // month0 is copied now because the second ThaiDate call overwrites tMonth.
    month0 = tMonth;
    days=days+sutin0-1;
    cDate = ThaiDate( sL[2].cal, days);
  }



  /**
   * Runs the whole day-by-day computation and draws each value as soon as it is known. The year
   * and sutin0 parameters hide the fields of the same names, while the helper methods still read
   * the sutin0 field; paint passes the field values, so both agree.
   */
  public void Compute(Graphics g, long year, long sutin0, boolean flag){
    Graphics2D g2d = (Graphics2D) g;
	  // pi6 turns one r into radians for the chart, and pi25 and pi30 are the small angular
	  // offsets that keep labels in the same r apart.
	  double pi6 = Math.PI/6;
	  double pi25 =  Math.PI/25;
	  double pi10 = Math.PI/10;
	  double pi30 = Math.PI/30;
	  int x,y;
    boolean avomanFlag[] = new boolean[15];
    // SetUpCalendar must come first, because the month and day drawn below use its month0 and
    // cDate0.
    SetUpCalendar( year );
    for(int i=0; i<15; i++){
      avomanFlag[i] = false;
      for ( int j=0; j<10; j++){
        // Columns 0 to 14 are cleared here; the day loop below writes all sixteen columns, 0 to
        // 15, for every body from mars on.
        saveAngle[j][i] = new Angle();
        saveNak[j][i] = new Angle();
      }
    }
    // Header values for sutin0 itself: the day count including it, the avo remainder, the tithi,
    // and ((ahargana-1) % 7) + 1, a number from 1 to 7.
    ahargana = (year*292207+373)/800 + 1+ sutin0;
    long avomanExtra = (ahargana*11+650) % 692;
    long quot = (ahargana*11+650) / 692;
    long tt= (quot+ahargana)%30;
    drawNumber( g, rect[0][15], (int)year);
    drawNumberRight( g, rect[0][22], (int)(sutin0),-2,0);
    drawNumberRight( g, rect[0][22], (int)(avomanExtra),-2,10);
    drawNumberRight( g, rect[0][22], (int)(tt),-2,20);
    drawNumber( g, rect[10][20], (int)(ahargana), 15,0);
    drawNumber( g, rect[1][15], (int)(((ahargana-1)%7)+1),-2,-5);
    g.drawLine(393,46,403,46);
    // The value 88 from lunarMonth is drawn as two 8 digits, one above the other, at both places
    // where the month appears.
    if( lunarMonth[(int)month0]==88 ){
      drawNumber( g, rect[1][15], 8,22,-10);
      drawNumber( g, rect[1][15], 8,22,0);
      drawNumber( g, rect[5][18], 8,12,-5);
      drawNumber( g, rect[5][18], 8,12,5);
    }
    else {
      drawNumber( g, rect[1][15], lunarMonth[(int)month0],22,-5);
      drawNumber( g, rect[5][18], lunarMonth[(int)month0],12,0);
    }
    // A day of month above 15 is drawn minus 15 at one height, otherwise unchanged and 10 pixels
    // higher; e.g. 20 is drawn as 5 and 15 as 15.
    if( cDate0>15 ){
      drawNumber( g, rect[1][15], (int)(cDate0-15),12,0);
    }
    else {
      drawNumber( g, rect[1][15], (int)(cDate0),12,-10);
    }
    // Pass records are rebuilt on every paint, so sign changes from an earlier date never carry
    // over.
    for ( int i=1; i<50; i++ ){
      pass[i] = new Passes();
      pass[i].yes = false;
    }
	  long pp;
    long avoman = 0;
    // The loop covers sixteen days, sutin0-15 to sutin0. The first has pp = -1 and is computed
    // only to give column 0 of saveAngle, the previous value for the sign-change tests; it is
    // neither drawn nor stored in smArr.
    int start = (int)(sutin0-14-1);
    int end = (int)(sutin0);
    for( int sutin=start; sutin<=end; sutin ++){
      // ahargana is reset to the year start on every pass, because TrueSun adds the day itself in
      // its weekday formula.
      ahargana = (year*292207+373)/800 + 1;
      // The sun's mean must come before every other Mathayom call of the day, because it sets
      // mins.
      meanPlanet[rawi] = Mathayom( year, sutin, rawi);
      avoman = ((ahargana+sutin)*11+650) % 692; /* mod of for-loop value */

      TrueSun(sutin);

      pp=sutin-sutin0+14; // pp is day number - first day of sutin
      if( pp>=0 ){
        drawNumber( g, rect[0][(int)pp], (int)smArr[(int)pp].sunAngle.r);
        drawNumber( g, rect[1][(int)pp], (int)smArr[(int)pp].sunAngle.a);
        drawNumber( g, rect[2][(int)pp], (int)smArr[(int)pp].sunAngle.l);
        g.setFont( new Font("SansSerif", Font.PLAIN,12) );
          if( westernDisplay ){
            // (weekday+1) % 7 selects one of the first seven symbols or images. The x position
            // (sutin-start)*25-18 puts column pp = 0 at x = 7, inside cell 0.
            g.drawString( pSymbol[(int)(smArr[(int)pp].weekday+1)%7], (sutin-start)*25-18, 155);
          }
          else {
            g2d.drawImage(image[(int)(smArr[(int)pp].weekday+1)%7],(sutin-start)*25-22,141,this);
          }
          g.setFont( new Font("SansSerif", Font.PLAIN,12) );
        if( sutin==end ){
          // On the last day the number 1 is placed on the chart at angle r*pi/6 measured from the
          // top. r = 3 lands left of the centre at x = 389, so the twelve values run
          // counter-clockwise; small angle offsets and radii of 84, 75, 65 and 51 keep the bodies'
          // labels apart.
          y = (int)(-84*Math.cos(smArr[(int)pp].sunAngle.r*pi6 +pi25) + 134.0);
          x = (int)(-84*Math.sin(smArr[(int)pp].sunAngle.r*pi6 +pi25) + 473.0);
          if( westernDisplay ){
            g.setFont( new Font( "SansSerif",Font.PLAIN,9) );
            g.drawString("1", x, y );
          }
          else {
            g.drawString( Int2Thai( 1), x, y );
          }
        }
                   /* Calculate Moon's position **** */
        g.setFont( new Font("SansSerif", Font.PLAIN,12) );
        // The moon's mean adds the sun's mean already stored for this day, and TrueMoon then fills
        // the smArr record TrueSun created.
        meanPlanet[moon] = Mathayom(year,sutin, moon);
        TrueMoon(sutin);
        drawNumber( g, rect[3][(int)pp], (int)smArr[(int)pp].moonAngle.r);
        drawNumber( g, rect[4][(int)pp], (int)smArr[(int)pp].moonAngle.a);
        drawNumber( g, rect[5][(int)pp], (int)smArr[(int)pp].moonAngle.l);
        drawNumber( g, rect[7][(int)pp], (int)smArr[(int)pp].nak.a);
        drawNumber( g, rect[8][(int)pp], (int)smArr[(int)pp].nak.l);
        drawNumber( g, rect[9][(int)pp], (int)smArr[(int)pp].tithi.a);
        drawNumber( g, rect[10][(int)pp], (int)smArr[(int)pp].tithi.l);
        if( sutin==end ){
          y = (int)(-84*Math.cos(smArr[(int)pp].moonAngle.r*pi6 ) + 134.0);
          x = (int)(-84*Math.sin(smArr[(int)pp].moonAngle.r*pi6 ) + 473.0);
          if( westernDisplay ){
            g.setFont( new Font( "SansSerif",Font.PLAIN,9) );
            g.drawString("2", x, y );
          }
          else {
            g.drawString( Int2Thai( 2), x, y );
          }
        }

        g.setColor(Color.green);
        // Row 14 of a window day is painted green when that day's avoman lies from 2 to 11.
        if( sutin>=sutin0-14 && ( avoman >1 && avoman <12  )){// a valid day
          x=rect[14][(int)(sutin-sutin0+14)].getLocation().x;
          y=rect[14][(int)(sutin-sutin0+14)].getLocation().y;
          int w=(int)(rect[14][(int)(sutin-sutin0+14)].getWidth());
          int h=(int)(rect[14][(int)(sutin-sutin0+14)].getHeight());
          g.fillRect(x,y,w,h);
        }
        g.setColor(Color.black);
      } // end of pp >=0
      Angle temp = new Angle();
      for ( int planet=mars; planet<=uranus; planet++ ) {
        meanPlanet[planet] = Mathayom( year, sutin, planet );
        // A fresh Rec8 for each body on each day: OuterPlanet, InnerPlanet and the rahu and ketu
        // branches write into it, and the saveAngle copy after the switch reads it.
        pArr[planet]=new Rec8();
      switch( planet ){
        case mars:
        OuterPlanet( planet, meanPlanet[planet], ucca0Planet[planet], chetPlanet[planet]);
        if( sutin==end ){
		      g.setFont( new Font("SansSerif", Font.PLAIN,12) );
          drawNumber( g, rect[11][15], (int)pArr[planet].pAngle.r);
          drawNumber( g, rect[12][15], (int)pArr[planet].pAngle.a);
          drawNumber( g, rect[13][15], (int)pArr[planet].pAngle.l);
          drawNumber( g, rect[15][15], (int)pArr[planet].nak.a);
          drawNumber( g, rect[16][15], (int)pArr[planet].nak.l);
          y = (int)(-84*Math.cos(pArr[planet].pAngle.r*pi6 - pi25 ) + 134.0);
          x = (int)(-84*Math.sin(pArr[planet].pAngle.r*pi6 - pi25 ) + 473.0);
          if( westernDisplay ){
            g.setFont( new Font( "SansSerif",Font.PLAIN,9) );
            g.drawString("3", x, y );
          }
          else {
            g.drawString( Int2Thai( 3), x, y );
          }
        }
        break;
        case mercury:
        InnerPlanet( planet, meanPlanet[planet], ucca0Planet[planet], chetPlanet[planet]);
        if( sutin==end ){
		      g.setFont( new Font("SansSerif", Font.PLAIN,12) );
          drawNumber( g, rect[11][16], (int)pArr[planet].pAngle.r);
          drawNumber( g, rect[12][16], (int)pArr[planet].pAngle.a);
          drawNumber( g, rect[13][16], (int)pArr[planet].pAngle.l);
          drawNumber( g, rect[15][16], (int)pArr[planet].nak.a);
          drawNumber( g, rect[16][16], (int)pArr[planet].nak.l);
          y = (int)(-75*Math.cos(pArr[planet].pAngle.r*pi6 + pi25 ) + 134.0);
          x = (int)(-75*Math.sin(pArr[planet].pAngle.r*pi6 + pi25 ) + 473.0);
          if( westernDisplay ){
            g.setFont( new Font( "SansSerif",Font.PLAIN,9) );
            g.drawString("4", x, y );
          }
          else {
            g.drawString( Int2Thai( 4), x, y );
          }
        }
        break;
        case jupiter:
        OuterPlanet( planet, meanPlanet[planet], ucca0Planet[planet], chetPlanet[planet]);
        if( sutin==end ){
		      g.setFont( new Font("SansSerif", Font.PLAIN,12) );
          drawNumber( g, rect[11][17], (int)pArr[planet].pAngle.r);
          drawNumber( g, rect[12][17], (int)pArr[planet].pAngle.a);
          drawNumber( g, rect[13][17], (int)pArr[planet].pAngle.l);
          drawNumber( g, rect[15][17], (int)pArr[planet].nak.a);
          drawNumber( g, rect[16][17], (int)pArr[planet].nak.l);
          y = (int)(-75*Math.cos(pArr[planet].pAngle.r*pi6 ) + 134.0);
          x = (int)(-75*Math.sin(pArr[planet].pAngle.r*pi6 ) + 473.0);
          if( westernDisplay ){
            g.setFont( new Font( "SansSerif",Font.PLAIN,9) );
            g.drawString("5", x, y );
          }
          else {
            g.drawString( Int2Thai( 5), x, y );
          }
        }
        break;
        case venus:
        InnerPlanet( planet, meanPlanet[planet], ucca0Planet[planet], chetPlanet[planet]);
        if( sutin==end ){
		      g.setFont( new Font("SansSerif", Font.PLAIN,12) );
          drawNumber( g, rect[11][18], (int)pArr[planet].pAngle.r);
          drawNumber( g, rect[12][18], (int)pArr[planet].pAngle.a);
          drawNumber( g, rect[13][18], (int)pArr[planet].pAngle.l);
          drawNumber( g, rect[15][18], (int)pArr[planet].nak.a);
          drawNumber( g, rect[16][18], (int)pArr[planet].nak.l);
          y = (int)(-75*Math.cos(pArr[planet].pAngle.r*pi6 - pi25 ) + 134.0);
          x = (int)(-75*Math.sin(pArr[planet].pAngle.r*pi6 - pi25 ) + 473.0);
          if( westernDisplay ){
            g.setFont( new Font( "SansSerif",Font.PLAIN,9) );
            g.drawString("6", x, y );
          }
          else {
            g.drawString( Int2Thai( 6), x, y );
          }
        }
        break;
        case saturn:
        OuterPlanet( planet, meanPlanet[planet], ucca0Planet[planet], chetPlanet[planet] );
        if( sutin==end ){
		      g.setFont( new Font("SansSerif", Font.PLAIN,12) );
          drawNumber( g, rect[11][19], (int)pArr[planet].pAngle.r);
          drawNumber( g, rect[12][19], (int)pArr[planet].pAngle.a);
          drawNumber( g, rect[13][19], (int)pArr[planet].pAngle.l);
          drawNumber( g, rect[15][19], (int)pArr[planet].nak.a);
          drawNumber( g, rect[16][19], (int)pArr[planet].nak.l);
          y = (int)(-65*Math.cos(pArr[planet].pAngle.r*pi6 + pi30 ) + 134.0);
          x = (int)(-65*Math.sin(pArr[planet].pAngle.r*pi6 + pi30 ) + 473.0);
          if( westernDisplay ){
            g.setFont( new Font( "SansSerif",Font.PLAIN,9) );
            g.drawString("7", x, y );
          }
          else {
            g.drawString( Int2Thai( 7), x, y );
          }
        }
        break;
        case rahu:
        // Rahu's value is (8,12,30) minus its mean, wrapped into 0 to 11 r.
        temp = SetAngle(8,12,30);
        temp = AngleSub(temp, meanPlanet[planet]);
        pArr[planet].pAngle=NormaliseAngle(temp);
        pArr[planet].nak = Angle2Nak(NormaliseAngle(temp));
        if( sutin==end ){
		      g.setFont( new Font("SansSerif", Font.PLAIN,12) );
          drawNumber( g, rect[11][20], (int)pArr[planet].pAngle.r);
          drawNumber( g, rect[12][20], (int)pArr[planet].pAngle.a);
          drawNumber( g, rect[13][20], (int)pArr[planet].pAngle.l);
          drawNumber( g, rect[15][20], (int)pArr[planet].nak.a);
          drawNumber( g, rect[16][20], (int)pArr[planet].nak.l);
          y = (int)(-65*Math.cos(pArr[planet].pAngle.r*pi6 ) + 134.0);
          x = (int)(-65*Math.sin(pArr[planet].pAngle.r*pi6 ) + 473.0);
          if( westernDisplay ){
             g.setFont( new Font( "SansSerif",Font.PLAIN,9) );
             g.drawString("8", x, y );
          }
          else {
            g.drawString( Int2Thai( 8), x, y );
          }
        }
        break;
        case ketu:
        // (12,0,0) wraps to zero, so this is the mean negated modulo twelve r; e.g. a mean of
        // (8,27,12) gives (3,2,48).
        temp = SetAngle(12,0,0);
        temp = AngleSub(temp, meanPlanet[planet]);
        pArr[planet].pAngle=NormaliseAngle(temp);
        pArr[planet].nak = Angle2Nak(NormaliseAngle(temp));
        if( sutin==end ){
		      g.setFont( new Font("SansSerif", Font.PLAIN,12) );
          drawNumber( g, rect[11][21], (int)pArr[planet].pAngle.r);
          drawNumber( g, rect[12][21], (int)pArr[planet].pAngle.a);
          drawNumber( g, rect[13][21], (int)pArr[planet].pAngle.l);
          drawNumber( g, rect[15][21], (int)pArr[planet].nak.a);
          drawNumber( g, rect[16][21], (int)pArr[planet].nak.l);
          y = (int)(-65*Math.cos(pArr[planet].pAngle.r*pi6 - pi30 ) + 134.0);
          x = (int)(-65*Math.sin(pArr[planet].pAngle.r*pi6 - pi30 ) + 473.0);
          if( westernDisplay ){
            g.setFont( new Font( "SansSerif",Font.PLAIN,9) );
            g.drawString("9", x, y );
          }
          else {
            g.drawString( Int2Thai( 9), x, y );
          }
        }
        break;
        case uranus:
        OuterPlanet( planet, meanPlanet[planet], ucca0Planet[planet], chetPlanet[planet]);
        if( sutin==end ){
		      g.setFont( new Font("SansSerif", Font.PLAIN,12) );
          drawNumber( g, rect[11][22], (int)pArr[planet].pAngle.r);
          drawNumber( g, rect[12][22], (int)pArr[planet].pAngle.a);
          drawNumber( g, rect[13][22], (int)pArr[planet].pAngle.l);
          drawNumber( g, rect[15][22], (int)pArr[planet].nak.a);
          drawNumber( g, rect[16][22], (int)pArr[planet].nak.l);
          y = (int)(-51*Math.cos(pArr[planet].pAngle.r*pi6 ) + 134.0);
          x = (int)(-51*Math.sin(pArr[planet].pAngle.r*pi6 ) + 473.0);
          if( westernDisplay ){
            g.setFont( new Font( "SansSerif",Font.PLAIN,9) );
            g.drawString("0", x, y );
          }
          else {
            g.drawString( Int2Thai( 0), x, y );
          }
        }
        break;
        default:
        break;
      } // end of switching on planet
      // The index sutin-sutin0+15 runs from 0 to 15, one above pp, so the day before the window
      // lands in column 0.
      saveAngle[planet][(int)(sutin-sutin0 + 15)] = EqualAngle(pArr[planet].pAngle);
      saveNak[planet][(int)(sutin-sutin0 + 15)] = EqualAngle(pArr[planet].nak);
    } // end of for loop that cycles through planets

    if( avoman > 1 && avoman < 12 && sutin-sutin0+14>0 ) {
        int xx = (int)(sutin-sutin0+14);
        avomanFlag[xx] = true;
     }
    } // end of loop over sutin

    /* Next do pass location */
    int i = 0;
    int j = 0;
    // Mars to ketu are tested for a change of r between neighbouring days, and uranus, below, for
    // a change of a. A change found at index k is drawn in column k-1, the first day that shows
    // the new value; i counts the passes and numbering starts at 1.
    for ( int planet=mars; planet<uranus; planet++ ) {
      for ( int k=1; k<16; k++ ) {
        j=0;
        if(saveAngle[planet][k].r != saveAngle[planet][k-1].r ) {
          i++;
          j++;
          pass[i].yes = true;
          pass[i].numb = j-1;
          pass[i].sut = k-1;
          pass[i].planet = planet;
          pass[i].ang = EqualAngle(saveAngle[planet][k]);
          pass[i].nak = EqualAngle(saveNak[planet][k]);
        }
      }
    }
     // do uranus (pl[9]) separately
    for ( int k=1; k<16; k++ ) {
      j=0;
      if( saveAngle[uranus][k].a != saveAngle[uranus][k-1].a ) {
        i++;
        j++;
        pass[i].yes = true;
        pass[i].numb = j-1;
        pass[i].sut = k-1;
        pass[i].planet = uranus;
        pass[i].ang = EqualAngle(saveAngle[uranus][k]);
        pass[i].nak = EqualAngle(saveNak[uranus][k]);
      }
    }

    int planet;

    // Each pass paints over the black rows 11 to 16 of its column. When two bodies change on the
    // same day, the one later in the list overwrites the earlier one.
    for ( int l=1; l<=i; l++ ) {
      int k = pass[l].sut;
      planet = pass[l].planet;
      fillRect( g, rect[11][k], Color.yellow);
      drawNumber( g, rect[11][k], (int)pass[l].ang.r);
      fillRect( g, rect[12][k], Color.yellow);
      drawNumber( g, rect[12][k], (int)pass[l].ang.a);
      fillRect( g, rect[13][k], Color.yellow);
      drawNumber( g, rect[13][k], (int)pass[l].ang.l);
      fillRect( g, rect[14][k], Color.orange);


      if( westernDisplay ){
        g.setFont( new Font( "SansSerif",Font.PLAIN,12) );
        // k*25+8 places the symbol inside column k of row 14, matching the header symbols drawn by
        // paint.
        g.drawString( pSymbol[planet], k*25+ 8, 315);
      }
      else {
        g2d.drawImage(image[planet], k*25+3, 301,this);
      }

      g.setFont( new Font( "SansSerif",Font.PLAIN,9) );
      fillRect( g, rect[15][k], Color.lightGray);
      drawNumber( g, rect[15][k], (int)pass[l].nak.a);
      fillRect( g, rect[16][k], Color.lightGray);
      drawNumber( g, rect[16][k], (int)pass[l].nak.l);
    }
  } // end of compute


/* note: origin of g frame, not panel */
  public void fillRect( Graphics g, Rectangle r, Color c){
    // Fills one cell and resets the colour to black, which the drawing code after each call relies
    // on.
    int x = r.getLocation().x;
    int y = r.getLocation().y;
    int w = (int)r.getWidth();
    int h = (int)r.getHeight();
    g.setColor(c);
    g.fillRect(x, y, w, h);
    g.setColor(Color.black);
  }

  // ****************************
  // SECTION FOR UTILITIES FILE */
  //*******************************

   public void PrintRAL(Angle x, String txt){
    // Writes r, a and l separated by spaces, then txt, with no line break.
    System.out.print( x.r );
    System.out.print( " " );
    System.out.print( x.a );
    System.out.print( " " );
    System.out.print( x.l );
    System.out.print( txt );
  }


  //****************************************************
  //* The main method
  //**************************************************

  public static void main(String args[]){
    // The constructor builds, sizes and shows the window, so nothing else is needed here.
    new Patithin();
  } // end of main

} // end of Patithin class
