/*
 * Builds the pieces of a scene as 3D shapes in a cell whose x and y run from 0 to 50, with z as
 * height. Each static method creates new Vektor corner points, wraps them in Quad, Polygon or
 * Kugel shapes, and returns them in a new Group. No fields exist and no state is kept between
 * calls, so every call returns objects that no other call shares. In most methods two shapes lying
 * in the same plane are given one new PaintGroup through setPaintGroup; getLoch, getZufall and
 * getKugel set none. Many faces are inset by 5 units from the cell edge on each side.
 */
import java.awt.Color;

/**
 * Holds only static factory methods and has no fields, so the methods can be called in any order
 * and any number of times. Every Quad is built from two Color arguments followed by four corners,
 * given in order around its outline.
 */
class ObjectGenerator
{
    /**
     * Builds a flat floor tile at z = 0: a darkGray square over the whole cell and a lightGray
     * square from 5 to 45, which leaves a 5-unit border on each side (50 - 2 * 5 = 40 units
     * across).
     */
    public static Group getBoden()
    {
        Vektor a = new Vektor(0, 0, 0);
        Vektor b = new Vektor(50, 0, 0);
        Vektor c = new Vektor(50, 50, 0);
        Vektor d = new Vektor(0, 50, 0);
        Quad quadA = new Quad(Color.darkGray, Color.black, a, b, c, d);

        Vektor a2 = new Vektor(5, 5, 0);
        Vektor b2 = new Vektor(45, 5, 0);
        Vektor c2 = new Vektor(45, 45, 0);
        Vektor d2 = new Vektor(5, 45, 0);
        Quad quadB = new Quad(Color.lightGray, Color.black, a2, b2, c2, d2);

        Group boden = new Group();
        // One PaintGroup instance is passed to both quads. It is created fresh in this call, so
        // tiles from two separate calls never share a group.
        PaintGroup tempPaintGroup = new PaintGroup();

        quadA.setPaintGroup(tempPaintGroup);
        quadB.setPaintGroup(tempPaintGroup);

        // The outer quad is added before the inner one, in the same order the quads were created.
        boden.add(quadA);
        boden.add(quadB);

        return boden;
    }

    /**
     * Builds a flat tile at z = 0: a green square over the whole cell and a red seven-point arrow
     * lying in the same plane.
     */
    public static Group getArrow()
    {
        Vektor background_1 = new Vektor(0, 0, 0);
        Vektor background_2 = new Vektor(50, 0, 0);
        Vektor background_3 = new Vektor(50, 50, 0);
        Vektor background_4 = new Vektor(0, 50, 0);
        Quad green = new Quad(Color.green, Color.black, background_1, background_2, background_3, background_4);

        // Tracing the points: the shaft runs between x = 20 and x = 30 from y = 5 up to y = 25.
        // The head's base runs from x = 5 to x = 45 at y = 25, and the tip is (25, 45). The arrow
        // therefore points toward +y, with a 10-unit shaft and a 40-unit head base.
        Vektor arrow_1 = new Vektor(20, 5, 0);
        Vektor arrow_2 = new Vektor(20, 25, 0);
        Vektor arrow_3 = new Vektor(5, 25, 0);
        Vektor arrow_4 = new Vektor(25, 45, 0);
        Vektor arrow_5 = new Vektor(45, 25, 0);
        Vektor arrow_6 = new Vektor(30, 25, 0);
        Vektor arrow_7 = new Vektor(30, 5, 0);
        // Its vertices are added in outline order, so reordering the add calls changes the shape.
        Polygon red = new Polygon(Color.red, Color.black);
        red.add(arrow_1);
        red.add(arrow_2);
        red.add(arrow_3);
        red.add(arrow_4);
        red.add(arrow_5);
        red.add(arrow_6);
        red.add(arrow_7);

        // The background and the arrow are given the same new PaintGroup.
        PaintGroup tempPaintGroup = new PaintGroup();

        green.setPaintGroup(tempPaintGroup);
        red.setPaintGroup(tempPaintGroup);

        Group arrow = new Group();
        arrow.add(green);
        arrow.add(red);


        return arrow;
    }

    /**
     * Builds a single flat square at z = 0 over the full cell, with both Color arguments black.
     * Unlike most other methods, it does not call setPaintGroup.
     */
    public static Group getLoch()
    {
        Vektor loch_1 = new Vektor(0, 0, 0);
        Vektor loch_2 = new Vektor(50, 0, 0);
        Vektor loch_3 = new Vektor(50, 50, 0);
        Vektor loch_4 = new Vektor(0, 50, 0);
        Quad loch_background = new Quad(Color.black, Color.black, loch_1, loch_2, loch_3, loch_4);

        Group loch = new Group();
        loch.add(loch_background);

        return loch;
    }

    /**
     * Builds a box from (5, 5, 0) to (45, 45, 30). Quad a is the bottom at z = 0 and quad b the
     * top at z = 30. Quads c to f are the four sides, at y = 5, y = 45, x = 5 and x = 45, each
     * spanning z from 0 to 30. Quad g is a smaller square lying in the top plane.
     */
    public static Group getStein()
    {
        Vektor stein_1 = new Vektor(5, 5, 0);
        Vektor stein_2 = new Vektor(45, 5, 0);
        Vektor stein_3 = new Vektor(45, 45, 0);
        Vektor stein_4 = new Vektor(5, 45, 0);
        Quad stein_quad_a = new Quad(Color.orange, Color.black, stein_1, stein_2, stein_3, stein_4);

        // The top face is the only blue face; every other face of this box is orange.
        Vektor stein_5 = new Vektor(5, 5, 30);
        Vektor stein_6 = new Vektor(45, 5, 30);
        Vektor stein_7 = new Vektor(45, 45, 30);
        Vektor stein_8 = new Vektor(5, 45, 30);
        Quad stein_quad_b = new Quad(Color.blue, Color.black, stein_5, stein_6, stein_7, stein_8);

        // Corners shared by two faces, such as (5, 5, 30), are created again as new Vektor
        // objects, so no Vektor instance is handed to more than one quad.
        Vektor stein_9 = new Vektor(5, 5, 30);
        Vektor stein_10 = new Vektor(45, 5, 30);
        Vektor stein_11 = new Vektor(45, 5, 0);
        Vektor stein_12 = new Vektor(5, 5, 0);
        Quad stein_quad_c = new Quad(Color.orange, Color.black, stein_9, stein_10, stein_11, stein_12);

        Vektor stein_13 = new Vektor(5, 45, 30);
        Vektor stein_14 = new Vektor(45, 45, 30);
        Vektor stein_15 = new Vektor(45, 45, 0);
        Vektor stein_16 = new Vektor(5, 45, 0);
        Quad stein_quad_d = new Quad(Color.orange, Color.black, stein_13, stein_14, stein_15, stein_16);

        Vektor stein_17 = new Vektor(5, 5, 30);
        Vektor stein_18 = new Vektor(5, 45, 30);
        Vektor stein_19 = new Vektor(5, 45, 0);
        Vektor stein_20 = new Vektor(5, 5, 0);
        Quad stein_quad_e = new Quad(Color.orange, Color.black, stein_17, stein_18, stein_19, stein_20);

        Vektor stein_21 = new Vektor(45, 5, 30);
        Vektor stein_22 = new Vektor(45, 45, 30);
        Vektor stein_23 = new Vektor(45, 45, 0);
        Vektor stein_24 = new Vektor(45, 5, 0);
        Quad stein_quad_f = new Quad(Color.orange, Color.black, stein_21, stein_22, stein_23, stein_24);

        // The square runs from 10 to 40, a 30-unit square inset by 5 inside the 40-unit top face
        // at the same height, z = 30.
        Vektor stein_25 = new Vektor(10, 10, 30);
        Vektor stein_26 = new Vektor(40, 10, 30);
        Vektor stein_27 = new Vektor(40, 40, 30);
        Vektor stein_28 = new Vektor(10, 40, 30);
        Quad stein_quad_g = new Quad(Color.orange, Color.black, stein_25, stein_26, stein_27, stein_28);

        // Only the top face and its inset square share this PaintGroup. The bottom face and the
        // four sides are given none here.
        PaintGroup tempPaintgroup = new PaintGroup();
        stein_quad_b.setPaintGroup(tempPaintgroup);
        stein_quad_g.setPaintGroup(tempPaintgroup);

        Group stein = new Group();
        stein.add(stein_quad_a);
        stein.add(stein_quad_b);
        stein.add(stein_quad_c);
        stein.add(stein_quad_d);
        stein.add(stein_quad_e);
        stein.add(stein_quad_f);
        stein.add(stein_quad_g);

        return stein;
    }

    /**
     * Builds a flat tile at z = 0: an orange square over the whole cell and a black square from 5
     * to 45, both given one shared PaintGroup.
     */
    public static Group getLochz()
    {
        Vektor loch_1_z = new Vektor(0, 0, 0);
        Vektor loch_2_z = new Vektor(50, 0, 0);
        Vektor loch_3_z = new Vektor(50, 50, 0);
        Vektor loch_4_z = new Vektor(0, 50, 0);
        Quad loch_background_z = new Quad(Color.orange, Color.black, loch_1_z, loch_2_z, loch_3_z, loch_4_z);

        Vektor loch_5_z = new Vektor(5, 5, 0);
        Vektor loch_6_z = new Vektor(45, 5, 0);
        Vektor loch_7_z = new Vektor(45, 45, 0);
        Vektor loch_8_z = new Vektor(5, 45, 0);
        Quad loch_inside_z = new Quad(Color.black, Color.black, loch_5_z, loch_6_z, loch_7_z, loch_8_z);

        Group loch_z = new Group();
        PaintGroup tempPaintGroup = new PaintGroup();

        loch_background_z.setPaintGroup(tempPaintGroup);
        loch_inside_z.setPaintGroup(tempPaintGroup);

        loch_z.add(loch_background_z);
        loch_z.add(loch_inside_z);

        return loch_z;
    }

    /**
     * Its geometry matches getBoden point for point; only the first Color of the outer square
     * differs (orange instead of darkGray). The code is duplicated, not shared, so an edit to one
     * tile leaves the other unchanged.
     */
    public static Group getBodenz()
    {
        Vektor a = new Vektor(0, 0, 0);
        Vektor b = new Vektor(50, 0, 0);
        Vektor c = new Vektor(50, 50, 0);
        Vektor d = new Vektor(0, 50, 0);
        Quad quadA = new Quad(Color.orange, Color.black, a, b, c, d);

        Vektor a2 = new Vektor(5, 5, 0);
        Vektor b2 = new Vektor(45, 5, 0);
        Vektor c2 = new Vektor(45, 45, 0);
        Vektor d2 = new Vektor(5, 45, 0);
        Quad quadB = new Quad(Color.lightGray, Color.black, a2, b2, c2, d2);

        Group boden = new Group();
        PaintGroup tempPaintGroup = new PaintGroup();

        quadA.setPaintGroup(tempPaintGroup);
        quadB.setPaintGroup(tempPaintGroup);

        boden.add(quadA);
        boden.add(quadB);

        return boden;
    }

    /**
     * Builds the same box as getStein, from (5, 5, 0) to (45, 45, 30). Here every face is orange
     * except the inset square g, which is yellow. The geometry is written out a second time, so
     * changing one box does not change the other.
     */
    public static Group getSteinz()
    {
        Vektor a = new Vektor(5, 5, 0);
        Vektor b = new Vektor(45, 5, 0);
        Vektor c = new Vektor(45, 45, 0);
        Vektor d = new Vektor(5, 45, 0);
        Quad stein_quad_a = new Quad(Color.orange, Color.black, a, b, c, d);

        Vektor stein_5 = new Vektor(5, 5, 30);
        Vektor stein_6 = new Vektor(45, 5, 30);
        Vektor stein_7 = new Vektor(45, 45, 30);
        Vektor stein_8 = new Vektor(5, 45, 30);
        Quad stein_quad_b = new Quad(Color.orange, Color.black, stein_5, stein_6, stein_7, stein_8);

        Vektor stein_9 = new Vektor(5, 5, 30);
        Vektor stein_10 = new Vektor(45, 5, 30);
        Vektor stein_11 = new Vektor(45, 5, 0);
        Vektor stein_12 = new Vektor(5, 5, 0);
        Quad stein_quad_c = new Quad(Color.orange, Color.black, stein_9, stein_10, stein_11, stein_12);

        Vektor stein_13 = new Vektor(5, 45, 30);
        Vektor stein_14 = new Vektor(45, 45, 30);
        Vektor stein_15 = new Vektor(45, 45, 0);
        Vektor stein_16 = new Vektor(5, 45, 0);
        Quad stein_quad_d = new Quad(Color.orange, Color.black, stein_13, stein_14, stein_15, stein_16);

        Vektor stein_17 = new Vektor(5, 5, 30);
        Vektor stein_18 = new Vektor(5, 45, 30);
        Vektor stein_19 = new Vektor(5, 45, 0);
        Vektor stein_20 = new Vektor(5, 5, 0);
        Quad stein_quad_e = new Quad(Color.orange, Color.black, stein_17, stein_18, stein_19, stein_20);

        Vektor stein_21 = new Vektor(45, 5, 30);
        Vektor stein_22 = new Vektor(45, 45, 30);
        Vektor stein_23 = new Vektor(45, 45, 0);
        Vektor stein_24 = new Vektor(45, 5, 0);
        Quad stein_quad_f = new Quad(Color.orange, Color.black, stein_21, stein_22, stein_23, stein_24);

        Vektor stein_25 = new Vektor(10, 10, 30);
        Vektor stein_26 = new Vektor(40, 10, 30);
        Vektor stein_27 = new Vektor(40, 40, 30);
        Vektor stein_28 = new Vektor(10, 40, 30);
        Quad stein_quad_g = new Quad(Color.yellow, Color.black, stein_25, stein_26, stein_27, stein_28);

        // As in getStein, only the top face b and the inset square g share the PaintGroup.
        PaintGroup tempPaintgroup = new PaintGroup();
        stein_quad_b.setPaintGroup(tempPaintgroup);
        stein_quad_g.setPaintGroup(tempPaintgroup);

        Group stein = new Group();
        stein.add(stein_quad_a);
        stein.add(stein_quad_b);
        stein.add(stein_quad_c);
        stein.add(stein_quad_d);
        stein.add(stein_quad_e);
        stein.add(stein_quad_f);
        stein.add(stein_quad_g);

        return stein;
    }

    /**
     * Builds five stacked squares. Each one sits 5 units higher than the one below and is inset 5
     * more units per side: z = 0, 5, 10, 15, 20 with side lengths 50, 40, 30, 20, 10. For example,
     * the third square runs from (10, 10) to (40, 40) at z = 10.
     */
    public static Group getZufall()
    {
        Vektor bg_1 = new Vektor(0, 0, 0);
        Vektor bg_2 = new Vektor(50, 0, 0);
        Vektor bg_3 = new Vektor(50, 50, 0);
        Vektor bg_4 = new Vektor(0, 50, 0);
        Quad bg = new Quad(Color.blue, Color.black, bg_1, bg_2, bg_3, bg_4);
        
        Vektor bg2_5 = new Vektor(5, 5, 5);
        Vektor bg2_6 = new Vektor(45, 5, 5);
        Vektor bg2_7 = new Vektor(45, 45, 5);
        Vektor bg2_8 = new Vektor(5, 45, 5);
        Quad bg2 = new Quad(Color.red, Color.black, bg2_5, bg2_6, bg2_7, bg2_8);
        
        
        Vektor bg3_9 = new Vektor(10, 10, 10);
        Vektor bg3_10 = new Vektor(40, 10, 10);
        Vektor bg3_11 = new Vektor(40, 40, 10);
        Vektor bg3_12 = new Vektor(10, 40, 10);
        Quad bg3 = new Quad(Color.yellow, Color.black, bg3_9, bg3_10, bg3_11, bg3_12);
        
        
        Vektor bg4_13 = new Vektor(15, 15, 15);
        Vektor bg4_14 = new Vektor(35, 15, 15);
        Vektor bg4_15 = new Vektor(35, 35, 15);
        Vektor bg4_16 = new Vektor(15, 35, 15);
        Quad bg4 = new Quad(Color.green, Color.black, bg4_13, bg4_14, bg4_15, bg4_16);
        
        
        // The top square is only 10 units across, from 20 to 30, centred on (25, 25) like all the
        // squares below it.
        Vektor bg5_17 = new Vektor(20, 20, 20);
        Vektor bg5_18 = new Vektor(30, 20, 20);
        Vektor bg5_19 = new Vektor(30, 30, 20);
        Vektor bg5_20 = new Vektor(20, 30, 20);
        Quad bg5 = new Quad(Color.blue, Color.black, bg5_17, bg5_18, bg5_19, bg5_20);
        
        // No PaintGroup is created or assigned for these five squares.
        Group zufall = new Group();
        
        zufall.add(bg);
        zufall.add(bg2);
        zufall.add(bg3);
        zufall.add(bg4);
        zufall.add(bg5);
        
        return zufall;
    }

    /**
     * Builds a box from (5, 5, 5) to (45, 45, 25) with a top face a at z = 25 and sides c to f at
     * y = 5, x = 5, y = 45 and x = 45. No quad is created at z = 5, so the box has five faces plus
     * the inset square.
     */
    public static Group getFahne()
    {
        Vektor fahne_1_f = new Vektor(5, 5, 25);
        Vektor fahne_2_f = new Vektor(45, 5, 25);
        Vektor fahne_3_f = new Vektor(45, 45, 25);
        Vektor fahne_4_f = new Vektor(5, 45, 25);
        Quad fahne_quad_a_f = new Quad(Color.orange, Color.black, fahne_1_f, fahne_2_f, fahne_3_f, fahne_4_f);

        Vektor fahne_5_f = new Vektor(10, 10, 25);
        Vektor fahne_6_f = new Vektor(40, 10, 25);
        Vektor fahne_7_f = new Vektor(40, 40, 25);
        Vektor fahne_8_f = new Vektor(10, 40, 25);
        // Both Color arguments are yellow, whereas the other faces here take black as their second
        // Color. The square spans 10 to 40 in the top plane.
        Quad fahne_quad_b_f = new Quad(Color.yellow, Color.yellow, fahne_5_f, fahne_6_f, fahne_7_f, fahne_8_f);

        Vektor fahne_9_f = new Vektor(5, 5, 5);
        Vektor fahne_10_f = new Vektor(45, 5, 5);
        Vektor fahne_11_f = new Vektor(45, 5, 25);
        Vektor fahne_12_f = new Vektor(5, 5, 25);
        Quad fahne_quad_c_f = new Quad(Color.orange, Color.black, fahne_9_f, fahne_10_f, fahne_11_f, fahne_12_f);

        Vektor fahne_13_f = new Vektor(5, 5, 5);
        Vektor fahne_14_f = new Vektor(5, 45, 5);
        Vektor fahne_15_f = new Vektor(5, 45, 25);
        Vektor fahne_16_f = new Vektor(5, 5, 25);
        Quad fahne_quad_d_f = new Quad(Color.orange, Color.black, fahne_13_f, fahne_14_f, fahne_15_f, fahne_16_f);

        Vektor fahne_17_f = new Vektor(5, 45, 5);
        Vektor fahne_18_f = new Vektor(45, 45, 5);
        Vektor fahne_19_f = new Vektor(45, 45, 25);
        Vektor fahne_20_f = new Vektor(5, 45, 25);
        Quad fahne_quad_e_f = new Quad(Color.orange, Color.black, fahne_17_f, fahne_18_f, fahne_19_f, fahne_20_f);

        Vektor fahne_21_f = new Vektor(45, 5, 5);
        Vektor fahne_22_f = new Vektor(45, 45, 5);
        Vektor fahne_23_f = new Vektor(45, 45, 25);
        Vektor fahne_24_f = new Vektor(45, 5, 25);
        Quad fahne_quad_f_f = new Quad(Color.orange, Color.black, fahne_21_f, fahne_22_f, fahne_23_f, fahne_24_f);

        // The top face and its yellow inset share the PaintGroup; the side faces get none.
        PaintGroup tempPaintgroup = new PaintGroup();
        fahne_quad_a_f.setPaintGroup(tempPaintgroup);
        fahne_quad_b_f.setPaintGroup(tempPaintgroup);

        Group fahne = new Group();
        fahne.add(fahne_quad_a_f);
        fahne.add(fahne_quad_b_f);
        fahne.add(fahne_quad_c_f);
        fahne.add(fahne_quad_d_f);
        fahne.add(fahne_quad_e_f);
        fahne.add(fahne_quad_f_f);

        return fahne;
    }
    /**
     * Builds a flat tile at z = 0 from two squares. The green one covers 0 to 40 and the lightGray
     * one 5 to 45, so they overlap from 5 to 40 on both axes and each extends past the other on
     * two sides.
     */
    public static Group getWahl()
    {
        Vektor background_1 = new Vektor(0, 0, 0);
        Vektor background_2 = new Vektor(40, 0, 0);
        Vektor background_3 = new Vektor(40, 40, 0);
        Vektor background_4 = new Vektor(0, 40, 0);
        Quad green = new Quad(Color.green, Color.black, background_1, background_2, background_3, background_4);

        Vektor background2_1 = new Vektor(5, 5, 0);
        Vektor background2_2 = new Vektor(45, 5, 0);
        Vektor background2_3 = new Vektor(45, 45, 0);
        Vektor background2_4 = new Vektor(5, 45, 0);
        Quad gray = new Quad(Color.lightGray, Color.black, background2_1, background2_2, background2_3, background2_4);

        Group wahlzettel = new Group();

        // Both squares receive this PaintGroup; the gray one is assigned first, but the green one
        // is added to the Group first.
        PaintGroup tempPaintGroup = new PaintGroup();

        gray.setPaintGroup(tempPaintGroup);
        green.setPaintGroup(tempPaintGroup);

        wahlzettel.add(green);
        wahlzettel.add(gray);

        return wahlzettel;
    }

    /**
     * Builds the same arrow tile as getArrow, with identical coordinates and vertex order. The
     * only difference is that the arrow's first Color is lightGray instead of red.
     */
    public static Group getFestArrow()
    {
        Vektor background_1 = new Vektor(0, 0, 0);
        Vektor background_2 = new Vektor(50, 0, 0);
        Vektor background_3 = new Vektor(50, 50, 0);
        Vektor background_4 = new Vektor(0, 50, 0);
        Quad green = new Quad(Color.green, Color.black, background_1, background_2, background_3, background_4);

        Vektor arrow_1 = new Vektor(20, 5, 0);
        Vektor arrow_2 = new Vektor(20, 25, 0);
        Vektor arrow_3 = new Vektor(5, 25, 0);
        Vektor arrow_4 = new Vektor(25, 45, 0);
        Vektor arrow_5 = new Vektor(45, 25, 0);
        Vektor arrow_6 = new Vektor(30, 25, 0);
        Vektor arrow_7 = new Vektor(30, 5, 0);
        // The seven vertices are added in the same outline order as in getArrow; the two lists are
        // separate copies and must be edited together to keep the shapes alike.
        Polygon gray = new Polygon(Color.lightGray, Color.black);
        gray.add(arrow_1);
        gray.add(arrow_2);
        gray.add(arrow_3);
        gray.add(arrow_4);
        gray.add(arrow_5);
        gray.add(arrow_6);
        gray.add(arrow_7);

        PaintGroup tempPaintGroup = new PaintGroup();

        green.setPaintGroup(tempPaintGroup);
        gray.setPaintGroup(tempPaintGroup);

        Group arrow = new Group();
        arrow.add(green);
        arrow.add(gray);


        return arrow;
    }

    /**
     * Builds a box from (5, 5, 5) to (45, 45, 40), 35 units tall, compared with 30 for getStein
     * and 20 for getFahne. Quad A is the top at z = 40, quad B an inset square on it, and quads C
     * to F the four sides at y = 5, x = 5, y = 45 and x = 45. No quad is created at z = 5.
     */
    public static Group getHardStone()
    {
        Vektor a = new Vektor(5, 5, 40);
        Vektor b = new Vektor(45, 5, 40);
        Vektor c = new Vektor(45, 45, 40);
        Vektor d = new Vektor(5, 45, 40);
        Quad quadA = new Quad(Color.orange, Color.black, a, b, c, d);

        Vektor a2 = new Vektor(10, 10, 40);
        Vektor b2 = new Vektor(40, 10, 40);
        Vektor c2 = new Vektor(40, 40, 40);
        Vektor d2 = new Vektor(10, 40, 40);
        // Both Color arguments are red. The square spans 10 to 40 at z = 40, the same height as
        // the top face.
        Quad quadB = new Quad(Color.red, Color.red, a2, b2, c2, d2);

        Vektor a3 = new Vektor(5, 5, 5);
        Vektor b3 = new Vektor(45, 5, 5);
        Vektor c3 = new Vektor(45, 5, 40);
        Vektor d3 = new Vektor(5, 5, 40);
        Quad quadC = new Quad(Color.orange, Color.black, a3, b3, c3, d3);

        Vektor a4 = new Vektor(5, 5, 5);
        Vektor b4 = new Vektor(5, 45, 5);
        Vektor c4 = new Vektor(5, 45, 40);
        Vektor d4 = new Vektor(5, 5, 40);
        Quad quadD = new Quad(Color.orange, Color.black, a4, b4, c4, d4);

        Vektor a5 = new Vektor(5, 45, 5);
        Vektor b5 = new Vektor(45, 45, 5);
        Vektor c5 = new Vektor(45, 45, 40);
        Vektor d5 = new Vektor(5, 45, 40);
        Quad quadE = new Quad(Color.orange, Color.black, a5, b5, c5, d5);

        Vektor a6 = new Vektor(45, 5, 5);
        Vektor b6 = new Vektor(45, 45, 5);
        Vektor c6 = new Vektor(45, 45, 40);
        Vektor d6 = new Vektor(45, 5, 40);
        Quad quadF = new Quad(Color.orange, Color.black, a6, b6, c6, d6);

        Group hardstone = new Group();
        PaintGroup tempPaintGroup = new PaintGroup();

        // Only the top face and its red inset share the PaintGroup; the four sides are not given
        // one.
        quadA.setPaintGroup(tempPaintGroup);
        quadB.setPaintGroup(tempPaintGroup);

        hardstone.add(quadA);
        hardstone.add(quadB);
        hardstone.add(quadC);
        hardstone.add(quadD);
        hardstone.add(quadE);
        hardstone.add(quadF);

        return hardstone;
    }
    /**
     * A single Kugel of radius 20, centred over the middle of the cell at height 25.
     */
    public static Group getKugel()
    {
        // The centre's x and y of 25 are half the 50-unit cell width. With the 20 from the
        // constructor taken as the radius, the shape reaches from 5 to 45 on x and y, the same
        // 5-unit inset used by the other shapes.
        Vektor k1 = new Vektor(25, 25, 25);
        Kugel kugel = new Kugel(Color.blue, Color.blue, k1, 20);


        // The Group holds only this one shape, and no PaintGroup is assigned.
        Group k = new Group();
        k.add(kugel);

        return k;
    }
}
