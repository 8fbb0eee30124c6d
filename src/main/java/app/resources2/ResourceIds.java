/*
 * Defines static lookup data and nothing else: int arrays filled with large id values, and int
 * constants written in hex whose values run from 0 to 0x47 (71). No code here links a constant to
 * an array, so a caller chooses an array and, when it uses a constant as a position into it, must
 * keep that constant below the array's length. Every member is a public static final field set
 * once when the class is initialised, and the class declares no methods or instance fields.
 * Callers embed the constants at compile time, while each array is a single shared object read
 * through its field.
 */
package app.resources2;

// Attribute resource id arrays and the index constants used with them.
public final class ResourceIds {

/**
 * Twenty-nine entries in ascending order, so valid positions are 0 to 28. Because of that order,
 * java.util.Arrays.binarySearch(RES_ARR_a, 2130969374) returns 14, and a value not listed returns
 * a negative number. The same value can sit at other positions in other arrays: 2130969192 is
 * position 12 here but position 0 in RES_ARR_U2, so a position only means something together with
 * its array. The final modifier fixes the reference only, so an assignment such as RES_ARR_a[0] =
 * x compiles and every reader of the field sees it.
 */
public static final int[] RES_ARR_a = { 2130968704, 2130968713, 2130968714, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023,
        2130969024, 2130969104, 2130969140, 2130969141, 2130969192, 2130969365, 2130969374, 2130969383,
        2130969384, 2130969389, 2130969410, 2130969443, 2130969592, 2130969778, 2130969865, 2130969893,
        2130969894, 2130970143, 2130970148, 2130970334, 2130970350 };
/**
 * 0x0000000e is 14, and the leading zeros are only layout. Read as a position into RES_ARR_a, it
 * selects 2130969374. The field is static final with a constant initialiser, so javac copies 14
 * into every class that uses RES_A0. Changing the value here therefore has no effect on classes
 * compiled earlier until they are rebuilt.
 */
public static final int RES_A0 = 0x0000000e;
public static final int RES_A1 = 0x00000013;
public static final int RES_A2 = 0x00000011;
public static final int RES_A4 = 0x00000000;
public static final int RES_A7 = 0x00000003;
public static final int RES_A8 = 0x0000000b;
/**
 * 0x41 is 65. Sharing a letter with RES_ARR_a ties nothing together in code, and that array's last
 * position is 28. So 65 only serves as a position into an array of at least 66 entries. With any
 * shorter array it throws ArrayIndexOutOfBoundsException at run time rather than failing at
 * compile time.
 */
public static final int RES_A9 = 0x00000041;

/**
 * Single entry, so 0 is its only valid position. The value 16842931 also opens RES_ARR_R2,
 * RES_ARR_O3 and RES_ARR_k6, each a separate array object.
 */
public static final int[] RES_ARR_b = { 16842931 };
public static final int RES_B0 = 0x0000000f;
public static final int RES_B1 = 0x00000014;
public static final int RES_B2 = 0x00000012;
public static final int RES_B4 = 0x00000001;
/**
 * RES_B5 and RES_B6 both hold 0, as do RES_A4, RES_G and several others, so the values are not
 * unique. Code that compares a number against these constants cannot tell which name produced it.
 * A switch that lists two of them as case labels fails to compile with a duplicate label.
 */
public static final int RES_B5 = 0x00000000;
public static final int RES_B6 = 0x00000000;
public static final int RES_B7 = 0x00000004;
public static final int RES_B8 = 0x0000000c;
public static final int RES_B9 = 0x00000042;

/**
 * One entry, 16843071. The same value also starts RES_ARR_e1 and appears inside RES_ARR_M2,
 * RES_ARR_N2, RES_ARR_P2 and RES_ARR_o8 at different positions.
 */
public static final int[] RES_ARR_c = { 16843071 };
public static final int RES_C0 = 0x00000010;
public static final int RES_C1 = 0x00000015;
public static final int RES_C2 = 0x00000013;
public static final int RES_C4 = 0x00000002;
public static final int RES_C5 = 0x00000001;
public static final int RES_C6 = 0x00000001;
public static final int RES_C7 = 0x00000005;
public static final int RES_C8 = 0x0000000d;
public static final int RES_C9 = 0x00000043;

/**
 * An empty array, not null. Its length is 0, so a for-each over it runs zero times, and indexing
 * it at any position, 0 included, throws ArrayIndexOutOfBoundsException. Each empty initialiser
 * creates its own object, so RES_ARR_d == RES_ARR_z is false even though both are empty.
 */
public static final int[] RES_ARR_d = {   };
public static final int RES_D1 = 0x00000016;
public static final int RES_D2 = 0x00000014;
public static final int RES_D4 = 0x00000003;
public static final int RES_D6 = 0x00000002;
public static final int RES_D7 = 0x00000006;
public static final int RES_D8 = 0x0000000e;
public static final int RES_D9 = 0x00000044;

/**
 * Six ascending entries, five of which also occur in RES_ARR_a at other positions: 2130969365 is
 * position 3 here and position 13 there. Code that maps between the two arrays has to look values
 * up rather than reuse a position.
 */
public static final int[] RES_ARR_e = { 2130968704, 2130968713, 2130968932, 2130969365, 2130970148, 2130970350 };
public static final int RES_E1 = 0x00000017;
public static final int RES_E2 = 0x00000015;
public static final int RES_E3 = 0x00000003;
public static final int RES_E5 = 0x00000000;
public static final int RES_E6 = 0x00000003;
public static final int RES_E7 = 0x00000007;
public static final int RES_E8 = 0x0000000f;
public static final int RES_E9 = 0x00000045;

/**
 * Declared before RES_ARR_f, but the order of these fields has no effect. No initialiser here
 * reads another field, and constant values are fixed at compile time, so moving declarations
 * changes nothing observable.
 */
public static final int RES_F0 = 0x00000000;
public static final int RES_F1 = 0x00000018;
public static final int RES_F2 = 0x00000016;

/**
 * Two ascending entries, so only positions 0 and 1 exist. Of the constants declared right after
 * it, only RES_F4 and RES_F5 (both 1) would fit as positions into it.
 */
public static final int[] RES_ARR_f = { 2130969239, 2130969416 };
public static final int RES_F3 = 0x00000004;
public static final int RES_F4 = 0x00000001;
public static final int RES_F5 = 0x00000001;
public static final int RES_F6 = 0x00000004;
public static final int RES_F7 = 0x00000008;
public static final int RES_F8 = 0x00000010;
public static final int RES_F9 = 0x00000046;

/**
 * Eight ascending entries, positions 0 to 7. The one smaller value, 16842994, comes first because
 * the order is purely numeric. RES_G (0) and RES_G0 (1) fall inside this range, while RES_G1
 * (0x19, which is 25) does not.
 */
public static final int[] RES_ARR_g = { 16842994, 2130968795, 2130968798, 2130969577, 2130969578, 2130969773, 2130970052, 2130970075 };
public static final int RES_G = 0x00000000;
public static final int RES_G0 = 0x00000001;
public static final int RES_G1 = 0x00000019;
public static final int RES_G2 = 0x00000017;
public static final int RES_G3 = 0x00000005;
public static final int RES_G4 = 0x00000002;
public static final int RES_G6 = 0x00000005;
public static final int RES_G7 = 0x00000009;
public static final int RES_G8 = 0x00000011;
public static final int RES_G9 = 0x00000047;

/**
 * Holds exactly the same six values, in the same order, as RES_ARR_q7, yet the two fields refer to
 * different array objects. java.util.Arrays.equals on them returns true while == returns false,
 * and writing an element of one leaves the other unchanged.
 */
public static final int[] RES_ARR_h = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
public static final int RES_H = 0x00000001;
public static final int RES_H0 = 0x00000002;
public static final int RES_H1 = 0x0000001a;

/**
 * Two entries. Its second value, 16843161, is also position 0 of RES_ARR_j and the only entry of
 * RES_ARR_r7, so the same value is reached through position 1 here and position 0 there.
 */
public static final int[] RES_ARR_i = { 16842960, 16843161 };
public static final int RES_H4 = 0x00000003;
public static final int RES_H6 = 0x00000006;
public static final int RES_H7 = 0x0000000a;
public static final int RES_H8 = 0x00000012;

public static final int RES_I = 0x00000002;
public static final int RES_I0 = 0x00000003;
public static final int RES_I1 = 0x0000001b;
public static final int RES_I2 = 0x00000000;

public static final int[] RES_ARR_j = { 16843161, 16843849, 16843850, 16843851 };
public static final int RES_I4 = 0x00000004;
public static final int RES_I5 = 0x00000000;
public static final int RES_I6 = 0x00000007;
public static final int RES_I7 = 0x0000000b;
public static final int RES_I8 = 0x00000013;
public static final int RES_I9 = 0x00000000;

public static final int RES_J = 0x00000003;
public static final int RES_J0 = 0x00000004;
public static final int RES_J1 = 0x0000001c;

/**
 * Nine ascending entries split over two source lines. The line break is layout only, so 2130970125
 * on the second line is position 8. Position 3 holds 2130969192, which also appears in RES_ARR_l0,
 * RES_ARR_V2 and RES_ARR_Z2.
 */
public static final int[] RES_ARR_k = { 16842964, 16843919, 16844096, 2130969192, 2130969240, 2130969564, 2130969565, 2130969566,
        2130970125 };
public static final int RES_J2 = 0x00000001;
public static final int RES_J4 = 0x00000006;
public static final int RES_J5 = 0x00000001;
public static final int RES_J6 = 0x00000008;
public static final int RES_J7 = 0x0000000c;
public static final int RES_J8 = 0x00000014;
public static final int RES_J9 = 0x00000001;

public static final int RES_K = 0x00000004;
public static final int RES_K0 = 0x00000005;
public static final int RES_K1 = 0x0000001d;
public static final int RES_K4 = 0x00000007;

/**
 * Four ascending entries in two consecutive pairs, 2130970116 and 2130970117, then 2130970121 and
 * 2130970122. The values jump between the pairs, so a position cannot be computed by subtracting
 * the first value: 2130970121 minus 2130970116 is 5, but the value sits at position 2.
 */
public static final int[] RES_ARR_u = { 2130970116, 2130970117, 2130970121, 2130970122 };
public static final int RES_K5 = 0x00000002;
public static final int RES_K6 = 0x00000009;
public static final int RES_K7 = 0x0000000d;
public static final int RES_K8 = 0x00000015;
public static final int RES_K9 = 0x00000002;

public static final int RES_L = 0x00000005;

/**
 * Three consecutive values, 2130969557 to 2130969559, at positions 0 to 2. Here subtracting
 * 2130969557 does give the position, unlike in gapped arrays such as RES_ARR_u.
 */
public static final int[] RES_ARR_v = { 2130969557, 2130969558, 2130969559 };
public static final int RES_L0 = 0x00000006;
public static final int RES_L1 = 0x0000001e;

/**
 * A second empty array, which behaves exactly like RES_ARR_d. Code that reads position 0 of an
 * array from this class must first check that its length is above 0.
 */
public static final int[] RES_ARR_z = {   };
public static final int RES_L4 = 0x00000008;
public static final int RES_L7 = 0x0000000e;
public static final int RES_L8 = 0x00000016;

public static final int RES_M = 0x00000006;

/**
 * Java names are case-sensitive, so RES_ARR_A and RES_ARR_a are separate fields with different
 * contents, 4 entries against 29. A wrong-case reference still compiles and reads the other array.
 */
public static final int[] RES_ARR_A = { 16843033, 2130970102, 2130970331, 2130970332 };
public static final int RES_M0 = 0x00000007;
public static final int RES_M1 = 0x0000001f;

/**
 * Four entries opening with 16843074, which is also position 2 of RES_ARR_t7.
 */
public static final int[] RES_ARR_B = { 16843074, 2130970300, 2130970301, 2130970302 };
public static final int RES_M4 = 0x00000009;
public static final int RES_M5 = 0x00000000;
public static final int RES_M6 = 0x00000000;
public static final int RES_M7 = 0x0000000f;
public static final int RES_M8 = 0x00000017;

public static final int RES_N = 0x00000007;

/**
 * Seven ascending entries. Its first value, 16842804, also opens RES_ARR_D, RES_ARR_h1,
 * RES_ARR_L5, RES_ARR_y6, RES_ARR_z6, RES_ARR_H9 and RES_ARR_M9.
 */
public static final int[] RES_ARR_C = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
public static final int RES_N0 = 0x00000008;
public static final int RES_N1 = 0x00000020;
public static final int RES_N5 = 0x00000001;
public static final int RES_N6 = 0x00000001;
public static final int RES_N7 = 0x00000010;

public static final int RES_N8 = 0x00000018;

public static final int RES_O = 0x00000008;

/**
 * Twenty-two entries over three source lines, holding 8, 8 and 6 values. Its last four values,
 * 2130969320, 2130969329, 2130970207 and 2130970269, are also the last four of RES_ARR_Y7. They
 * sit at positions 18 to 21 here but at positions 12 to 15 there.
 */
public static final int[] RES_ARR_D = { 16842804, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130969168, 2130969169,
        2130969170, 2130969172, 2130969175, 2130969176, 2130969177, 2130969178, 2130969197, 2130969281,
        2130969320, 2130969329, 2130969472, 2130969568, 2130970207, 2130970269 };
public static final int RES_O0 = 0x00000009;
public static final int RES_O1 = 0x00000021;
public static final int RES_O4 = 0x00000000;
public static final int RES_O5 = 0x00000002;
public static final int RES_O6 = 0x00000002;
public static final int RES_O7 = 0x00000011;

public static final int RES_O8 = 0x00000019;

public static final int RES_P = 0x00000009;

/**
 * Laid out eight values per source line except the last. Counting across the line breaks, the
 * first value on the third line, 2130968598, is position 16. The values rise throughout, so a
 * binary search works on this array as it does on RES_ARR_a.
 */
public static final int[] RES_ARR_E = { 16842839, 16842926, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588,
        2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968597,
        2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
        2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613,
        2130968614, 2130968615, 2130968621, 2130968637, 2130968638, 2130968639, 2130968640, 2130968680,
        2130968756, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968800, 2130968801,
        2130968850, 2130968861, 2130968946, 2130968947, 2130968948, 2130968951, 2130968952, 2130968953,
        2130968954, 2130968979, 2130968981, 2130969003, 2130969034, 2130969131, 2130969136, 2130969137,
        2130969146, 2130969152, 2130969183, 2130969184, 2130969188, 2130969189, 2130969191, 2130969383,
        2130969403, 2130969571, 2130969572, 2130969573, 2130969576, 2130969581, 2130969582, 2130969583,
        2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969814, 2130969815,
        2130969816, 2130969864, 2130969866, 2130969903, 2130969905, 2130969906, 2130969907, 2130969974,
        2130969979, 2130969981, 2130969982, 2130970088, 2130970089, 2130970167, 2130970234, 2130970236,
        2130970237, 2130970238, 2130970240, 2130970241, 2130970242, 2130970243, 2130970256, 2130970257,
        2130970357, 2130970358, 2130970361, 2130970362, 2130970437, 2130970454, 2130970455, 2130970456,
        2130970458, 2130970459, 2130970460, 2130970461, 2130970462, 2130970463, 2130970464 };
public static final int RES_P0 = 0x0000000a;
public static final int RES_P1 = 0x00000022;
public static final int RES_P4 = 0x00000001;
public static final int RES_P6 = 0x00000003;
public static final int RES_P7 = 0x00000012;

public static final int RES_P8 = 0x0000001a;

/**
 * 0x0000000a is 10. From this point the hex digits a to f appear, so RES_Q0 (0x0b) is 11 and
 * RES_S0 (0x0d) is 13.
 */
public static final int RES_Q = 0x0000000a;

/**
 * Twenty-two ascending entries. Positions 1 to 14 hold the run 2130968717 to 2130968731, except
 * that 2130968722 is not in it. So position 5 holds 2130968721 and position 6 holds 2130968723.
 */
public static final int[] RES_ARR_F = { 2130968705, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968723, 2130968724,
        2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130969385,
        2130969386, 2130969679, 2130969788, 2130969791, 2130970434, 2130970435 };
public static final int RES_Q0 = 0x0000000b;
public static final int RES_Q1 = 0x00000023;
public static final int RES_Q4 = 0x00000002;
public static final int RES_Q5 = 0x00000000;
public static final int RES_Q6 = 0x00000004;
public static final int RES_Q7 = 0x00000013;

public static final int RES_Q8 = 0x0000001b;

public static final int RES_R = 0x0000000b;

public static final int RES_R0 = 0x0000000c;
public static final int RES_R1 = 0x00000024;
public static final int RES_R4 = 0x00000003;
public static final int RES_R5 = 0x00000001;
public static final int RES_R6 = 0x00000005;
public static final int RES_R7 = 0x00000014;

public static final int RES_R8 = 0x0000001c;

/**
 * Three ascending entries at positions 0 to 2. Its first value, 16843072, is also position 1 of
 * RES_ARR_e1 and of RES_ARR_L9.
 */
public static final int[] RES_ARR_D0 = { 16843072, 2130969009, 2130969436 };

/**
 * Twenty-four entries, eight per source line. Positions 14 to 20 hold exactly the seven values of
 * RES_ARR_D3, so java.util.Arrays.copyOfRange(RES_ARR_E0, 14, 21) equals RES_ARR_D3 element for
 * element. The upper bound 21 is exclusive, which is why it is one past position 20.
 */
public static final int[] RES_ARR_E0 = { 16843039, 16843040, 16843840, 2130968715, 2130968742, 2130968743, 2130968744, 2130968745,
        2130968746, 2130968748, 2130968749, 2130968750, 2130968751, 2130969343, 2130969620, 2130969621,
        2130969622, 2130969806, 2130969808, 2130969809, 2130969813, 2130970005, 2130970013, 2130970038 };
public static final int RES_S = 0x0000000c;
public static final int RES_S0 = 0x0000000d;
public static final int RES_S1 = 0x00000025;
public static final int RES_S3 = 0x00000000;
public static final int RES_S4 = 0x00000004;
public static final int RES_S6 = 0x00000006;
public static final int RES_S7 = 0x00000015;

public static final int RES_S8 = 0x0000001d;

public static final int RES_T = 0x0000000d;
public static final int RES_T0 = 0x0000000e;
/**
 * 0x27 is 39, the same value as RES_c9. In the same way RES_S1 and RES_a9 both hold 0x25 (37), so
 * these entries are told apart by name, not by value.
 */
public static final int RES_T1 = 0x00000027;

/**
 * Seventeen ascending entries laid out 8, 8 and 1 per line. Positions 13 to 15 hold 2130969806,
 * 2130969808 and 2130969809, the same run that sits at positions 17 to 19 of RES_ARR_E0.
 */
public static final int[] RES_ARR_l0 = { 2130968628, 2130968715, 2130969192, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265,
        2130969266, 2130969267, 2130969375, 2130969706, 2130969777, 2130969806, 2130969808, 2130969809,
        2130969924 };
public static final int RES_T3 = 0x00000001;
public static final int RES_T4 = 0x00000005;
public static final int RES_T5 = 0x00000000;
public static final int RES_T6 = 0x00000009;
public static final int RES_T7 = 0x00000016;

public static final int RES_T8 = 0x0000001e;

public static final int RES_U = 0x0000000e;
public static final int RES_U0 = 0x0000000f;
public static final int RES_U1 = 0x00000028;

public static final int RES_U3 = 0x00000002;
public static final int RES_U4 = 0x00000006;
public static final int RES_U5 = 0x00000001;
public static final int RES_U6 = 0x0000000a;
public static final int RES_U7 = 0x00000017;

public static final int RES_U8 = 0x0000001f;

public static final int RES_V = 0x0000000f;
public static final int RES_V0 = 0x00000010;
public static final int RES_V1 = 0x00000029;
public static final int RES_V3 = 0x00000003;
public static final int RES_V4 = 0x00000007;
public static final int RES_V5 = 0x00000002;
public static final int RES_V7 = 0x00000018;

public static final int RES_V8 = 0x00000020;

public static final int RES_W = 0x00000010;
public static final int RES_W0 = 0x00000011;

public static final int RES_W4 = 0x00000008;
public static final int RES_W5 = 0x00000003;
public static final int RES_W6 = 0x00000002;
public static final int RES_W7 = 0x00000019;

public static final int RES_W8 = 0x00000021;

public static final int RES_X = 0x00000011;
public static final int RES_X0 = 0x00000012;

public static final int RES_X2 = 0x00000000;
public static final int RES_X4 = 0x00000009;
public static final int RES_X5 = 0x00000004;
public static final int RES_X6 = 0x00000003;
public static final int RES_X7 = 0x0000001a;

public static final int RES_X8 = 0x00000022;

public static final int RES_Y = 0x00000012;

public static final int RES_Y0 = 0x00000013;
public static final int RES_Y1 = 0x00000000;
public static final int RES_Y2 = 0x00000001;
public static final int RES_Y3 = 0x00000000;
public static final int RES_Y6 = 0x00000004;
public static final int RES_Y8 = 0x00000023;

public static final int RES_Z = 0x00000013;
public static final int RES_Z0 = 0x00000014;
public static final int RES_Z1 = 0x00000001;

public static final int RES_Z3 = 0x00000001;
public static final int RES_Z4 = 0x00000000;
public static final int RES_Z6 = 0x00000005;
public static final int RES_Z7 = 0x00000000;

public static final int RES_Z8 = 0x00000024;

public static final int RES_a0 = 0x00000014;
public static final int RES_a1 = 0x00000015;
public static final int RES_a2 = 0x00000002;
public static final int RES_a3 = 0x00000000;
public static final int RES_a4 = 0x00000002;
public static final int RES_a5 = 0x00000001;
public static final int RES_a7 = 0x00000006;
public static final int RES_a8 = 0x00000001;
public static final int RES_a9 = 0x00000025;
public static final int RES_b0 = 0x00000015;
public static final int RES_b1 = 0x00000017;
public static final int RES_b3 = 0x00000001;
public static final int RES_b4 = 0x00000003;
public static final int RES_b5 = 0x00000002;
public static final int RES_b8 = 0x00000002;
public static final int RES_b9 = 0x00000026;
public static final int RES_c2 = 0x00000000;
public static final int RES_c3 = 0x00000002;
public static final int RES_c4 = 0x00000004;
public static final int RES_c5 = 0x00000003;
public static final int RES_c8 = 0x00000003;
public static final int RES_c9 = 0x00000027;
public static final int RES_d0 = 0x00000001;
public static final int RES_d2 = 0x00000001;
public static final int RES_d3 = 0x00000003;
public static final int RES_d4 = 0x00000005;
public static final int RES_d5 = 0x00000004;
public static final int RES_d8 = 0x00000004;
public static final int RES_d9 = 0x00000028;
public static final int RES_e0 = 0x00000002;
public static final int RES_e3 = 0x00000004;
public static final int RES_e5 = 0x00000005;
public static final int RES_e7 = 0x00000000;
public static final int RES_e8 = 0x00000005;
public static final int RES_e9 = 0x00000029;
public static final int RES_f0 = 0x00000003;
public static final int RES_f1 = 0x00000003;

public static final int RES_f2 = 0x00000000;
public static final int RES_f3 = 0x00000005;
public static final int RES_f4 = 0x00000000;
public static final int RES_f5 = 0x00000006;
public static final int RES_f7 = 0x00000001;
public static final int RES_f8 = 0x00000006;
public static final int RES_f9 = 0x0000002a;
public static final int RES_g0 = 0x00000004;
public static final int RES_g2 = 0x00000001;
public static final int RES_g3 = 0x00000006;
public static final int RES_g4 = 0x00000001;
public static final int RES_g5 = 0x00000007;
public static final int RES_g7 = 0x00000002;
public static final int RES_g8 = 0x00000007;
public static final int RES_g9 = 0x0000002b;
public static final int RES_h0 = 0x00000005;
public static final int RES_h2 = 0x00000002;
public static final int RES_h3 = 0x00000007;
public static final int RES_h4 = 0x00000002;
public static final int RES_h5 = 0x0000000b;
public static final int RES_h7 = 0x00000003;
public static final int RES_h8 = 0x00000008;
public static final int RES_h9 = 0x0000002c;
public static final int RES_i0 = 0x00000006;
public static final int RES_i1 = 0x00000000;
public static final int RES_i3 = 0x00000008;
public static final int RES_i4 = 0x00000003;
public static final int RES_i5 = 0x0000000c;
public static final int RES_i7 = 0x00000004;
public static final int RES_i8 = 0x00000009;
public static final int RES_i9 = 0x0000002d;
public static final int RES_j0 = 0x00000007;
public static final int RES_j1 = 0x00000001;
public static final int RES_j2 = 0x00000000;
public static final int RES_j3 = 0x00000009;
public static final int RES_j4 = 0x00000004;
public static final int RES_j7 = 0x00000005;
public static final int RES_j8 = 0x0000000a;
public static final int RES_j9 = 0x0000002e;
public static final int RES_k0 = 0x00000008;
public static final int RES_k1 = 0x00000003;
public static final int RES_k2 = 0x00000001;
public static final int RES_k3 = 0x0000000a;
public static final int RES_k4 = 0x00000005;
public static final int RES_k5 = 0x00000000;
public static final int RES_k7 = 0x00000006;
public static final int RES_k8 = 0x0000000c;
public static final int RES_k9 = 0x0000002f;
public static final int RES_l = 0x00000000;
public static final int RES_l1 = 0x00000004;
public static final int RES_l2 = 0x00000002;

public static final int RES_l3 = 0x0000000b;
public static final int RES_l4 = 0x00000006;

public static final int RES_l5 = 0x00000001;
public static final int RES_l7 = 0x00000007;
public static final int RES_l8 = 0x0000000e;
public static final int RES_l9 = 0x00000030;

public static final int RES_m = 0x00000001;
public static final int RES_m0 = 0x00000000;
public static final int RES_m1 = 0x00000005;
public static final int RES_m2 = 0x00000003;

public static final int RES_m3 = 0x0000000c;
public static final int RES_m4 = 0x00000007;
public static final int RES_m5 = 0x00000002;
public static final int RES_m7 = 0x00000008;
public static final int RES_m9 = 0x00000031;

public static final int RES_n = 0x00000002;
public static final int RES_n0 = 0x00000001;
public static final int RES_n1 = 0x00000006;
public static final int RES_n2 = 0x00000004;

public static final int RES_n3 = 0x0000000f;
public static final int RES_n4 = 0x00000008;
public static final int RES_n5 = 0x00000003;
public static final int RES_n7 = 0x00000009;
public static final int RES_n8 = 0x00000000;
public static final int RES_n9 = 0x00000032;
public static final int RES_o = 0x00000003;
public static final int RES_o0 = 0x00000002;
public static final int RES_o1 = 0x00000007;
public static final int RES_o2 = 0x00000005;
public static final int RES_o3 = 0x00000010;
public static final int RES_o4 = 0x00000009;
public static final int RES_o5 = 0x00000004;

public static final int RES_o9 = 0x00000033;
public static final int RES_p = 0x00000004;

public static final int RES_p0 = 0x00000003;
public static final int RES_p1 = 0x00000008;
public static final int RES_p2 = 0x00000006;

public static final int RES_p4 = 0x0000000a;
public static final int RES_p5 = 0x00000006;

public static final int RES_p8 = 0x00000000;
public static final int RES_p9 = 0x00000034;
public static final int RES_q = 0x00000005;
public static final int RES_q0 = 0x00000004;
public static final int RES_q1 = 0x00000009;
public static final int RES_q2 = 0x00000007;
public static final int RES_q3 = 0x00000000;
public static final int RES_q4 = 0x0000000b;
public static final int RES_q5 = 0x00000007;
public static final int RES_q8 = 0x00000001;
public static final int RES_q9 = 0x00000035;
public static final int RES_r = 0x00000006;
public static final int RES_r0 = 0x00000005;
public static final int RES_r1 = 0x0000000a;
public static final int RES_r2 = 0x00000008;
public static final int RES_r4 = 0x0000000c;
public static final int RES_r5 = 0x00000008;
public static final int RES_r6 = 0x00000000;
public static final int RES_r8 = 0x00000002;
public static final int RES_r9 = 0x00000036;
public static final int RES_s = 0x00000007;
public static final int RES_s0 = 0x00000006;
public static final int RES_s1 = 0x0000000b;
public static final int RES_s2 = 0x00000009;
public static final int RES_s4 = 0x0000000d;
public static final int RES_s5 = 0x00000009;
public static final int RES_s8 = 0x00000003;
public static final int RES_s9 = 0x00000037;
public static final int RES_t = 0x00000008;
public static final int RES_t0 = 0x00000007;
public static final int RES_t1 = 0x0000000c;
public static final int RES_t2 = 0x0000000a;
public static final int RES_t4 = 0x0000000e;
public static final int RES_t5 = 0x0000000a;
public static final int RES_t8 = 0x00000004;
public static final int RES_t9 = 0x00000038;
public static final int RES_u0 = 0x00000008;
public static final int RES_u1 = 0x0000000d;
public static final int RES_u2 = 0x0000000b;
public static final int RES_u4 = 0x0000000f;
public static final int RES_u8 = 0x00000005;
public static final int RES_u9 = 0x00000039;

public static final int RES_v0 = 0x00000009;
public static final int RES_v1 = 0x0000000e;
public static final int RES_v2 = 0x0000000c;

public static final int RES_v3 = 0x00000000;
public static final int RES_v4 = 0x00000010;
public static final int RES_v8 = 0x00000006;
public static final int RES_v9 = 0x0000003a;
public static final int RES_w = 0x00000000;
public static final int RES_w0 = 0x0000000a;
public static final int RES_w1 = 0x0000000f;
public static final int RES_w2 = 0x0000000d;
public static final int RES_w3 = 0x00000001;
public static final int RES_w4 = 0x00000013;
public static final int RES_w5 = 0x00000000;
public static final int RES_w8 = 0x00000007;
public static final int RES_w9 = 0x0000003b;
public static final int RES_x = 0x00000001;
public static final int RES_x0 = 0x0000000b;
public static final int RES_x1 = 0x00000010;
public static final int RES_x2 = 0x0000000e;
public static final int RES_x3 = 0x00000002;
public static final int RES_x4 = 0x00000014;
public static final int RES_x5 = 0x00000001;
public static final int RES_x6 = 0x00000000;
public static final int RES_x7 = 0x00000000;
public static final int RES_x8 = 0x00000008;
/**
 * 0x3e is 62, three more than RES_w9 (0x3b, which is 59), while RES_y9 and RES_z9 continue at 0x3f
 * and 0x40. Neighbouring names need not hold consecutive values, so none can be computed from
 * another by adding one.
 */
public static final int RES_x9 = 0x0000003e;
public static final int RES_y = 0x00000002;
public static final int RES_y0 = 0x0000000c;
public static final int RES_y1 = 0x00000011;
public static final int RES_y2 = 0x0000000f;
public static final int RES_y4 = 0x00000015;
public static final int RES_y5 = 0x00000002;
public static final int RES_y7 = 0x00000001;
public static final int RES_y8 = 0x00000009;
public static final int RES_y9 = 0x0000003f;
public static final int RES_z0 = 0x0000000d;
public static final int RES_z1 = 0x00000012;
public static final int RES_z2 = 0x00000010;
public static final int RES_z5 = 0x00000003;
public static final int RES_z7 = 0x00000002;
public static final int RES_z8 = 0x0000000a;
public static final int RES_z9 = 0x00000040;

/**
 * Nine ascending entries split 8 and 1 across source lines, so 2130970383 on the second line is
 * position 8. Every field from here to the end of the class is an array, with no further
 * constants.
 */
public static final int[] RES_ARR_c0 = { 16843065, 2130969370, 2130969411, 2130969716, 2130970039, 2130970041, 2130970375, 2130970378,
        2130970383 };
public static final int[] RES_ARR_c1 = { 2130968650 };
public static final int[] RES_ARR_d1 = { 2130969902, 2130970036 };
public static final int[] RES_ARR_e1 = { 16843071, 16843072, 2130968824, 2130968825, 2130968826, 2130968829, 2130968830, 2130968831,
        2130969025, 2130969026, 2130969028, 2130969029, 2130969031 };
public static final int[] RES_ARR_g1 = { 16843016, 2130968846, 2130968847, 2130968848 };
/**
 * Forty-two entries. The first line holds nine values and the rest mostly eight each, so counting
 * eight per line from the start gives wrong positions here. 2130968858, which opens the second
 * line, is position 9.
 */
public static final int[] RES_ARR_h1 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968853, 2130968854,
        2130968858, 2130968859, 2130968885, 2130968886, 2130968887, 2130968889, 2130968890, 2130968891,
        2130968892, 2130968893, 2130968894, 2130968895, 2130968900, 2130968901, 2130968902, 2130968904,
        2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130969212,
        2130969372, 2130969390, 2130969395, 2130969940, 2130970005, 2130970013, 2130970047, 2130970259,
        2130970277 };
/**
 * Seven entries. Two of them, 2130969984 and 2130970079, are at positions 4 and 6 here and at
 * positions 2 and 3 of RES_ARR_z4.
 */
public static final int[] RES_ARR_W1 = { 2130968852, 2130968896, 2130968897, 2130968898, 2130969984, 2130970077, 2130970079 };
public static final int[] RES_ARR_X1 = { 2130969412, 2130969414, 2130969415 };
public static final int[] RES_ARR_b2 = { 2130968921, 2130968924 };
public static final int[] RES_ARR_e2 = { 2130968922, 2130969659, 2130969985 };
public static final int[] RES_ARR_i2 = { 2130968937, 2130968938, 2130968939, 2130969032, 2130969243, 2130969244, 2130969245, 2130969246,
        2130969247, 2130969248, 2130969249, 2130969250, 2130969260, 2130969332, 2130969683, 2130969963,
        2130969965, 2130970126, 2130970334, 2130970336, 2130970338, 2130970345, 2130970349, 2130970356 };
public static final int[] RES_ARR_H2 = { 2130969487, 2130969488 };
public static final int[] RES_ARR_K2 = { 16843173, 16843551, 16844359, 2130968651, 2130969468 };
public static final int[] RES_ARR_L2 = { 16843015, 2130968789, 2130968806, 2130968807 };
/**
 * Its long run 2130969489 to 2130969534 also occurs in RES_ARR_N2, RES_ARR_P2 and RES_ARR_M3, but
 * not identically. RES_ARR_P2 lacks 2130969507 and 2130969530, and RES_ARR_M3 lacks 2130969523. So
 * a shared value sits at different positions across these arrays, and no single position reaches
 * it in all of them.
 */
public static final int[] RES_ARR_M2 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968663, 2130968667,
        2130968737, 2130968738, 2130968739, 2130968844, 2130969014, 2130969015, 2130969167, 2130969300,
        2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
        2130969309, 2130969310, 2130969311, 2130969312, 2130969314, 2130969315, 2130969316, 2130969317,
        2130969318, 2130969359, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494,
        2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502,
        2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510,
        2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518,
        2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526,
        2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534,
        2130969536, 2130969537, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546,
        2130969547, 2130969550, 2130969561, 2130969767, 2130969768, 2130969823, 2130969843, 2130969857,
        2130969897, 2130969898, 2130969899, 2130970386, 2130970388, 2130970390, 2130970442 };
/**
 * Shares most of its values with RES_ARR_M2 but adds others, for example the run 16842965 to
 * 16842969 at positions 1 to 5. Every shared value after that point therefore has a different
 * position here than in RES_ARR_M2.
 */
public static final int[] RES_ARR_N2 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968737, 2130968738, 2130968739,
        2130968844, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130969011, 2130969014,
        2130969015, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
        2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969314, 2130969315,
        2130969316, 2130969317, 2130969318, 2130969359, 2130969480, 2130969489, 2130969490, 2130969491,
        2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499,
        2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507,
        2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515,
        2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523,
        2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531,
        2130969532, 2130969533, 2130969534, 2130969536, 2130969537, 2130969541, 2130969542, 2130969543,
        2130969544, 2130969545, 2130969546, 2130969547, 2130969550, 2130969555, 2130969561 };
public static final int[] RES_ARR_O2 = { 2130969017, 2130969852 };
/**
 * Matches RES_ARR_M2 for positions 0 to 12, then inserts 16843189 and 16843190 at positions 13 and
 * 14. As a result, 16843551 is position 13 in RES_ARR_M2 but position 15 here.
 */
public static final int[] RES_ARR_P2 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968663, 2130968667, 2130968737, 2130968738, 2130968739, 2130968844, 2130969010, 2130969014,
        2130969015, 2130969128, 2130969167, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
        2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
        2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969359, 2130969489, 2130969490,
        2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498,
        2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506,
        2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515,
        2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523,
        2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969531, 2130969532,
        2130969533, 2130969534, 2130969536, 2130969537, 2130969541, 2130969542, 2130969543, 2130969544,
        2130969545, 2130969546, 2130969547, 2130969550, 2130969561, 2130969767, 2130969768, 2130969823,
        2130969843, 2130969857, 2130969899, 2130970114, 2130970388, 2130970390 };
public static final int[] RES_ARR_Q2 = { 2130969467, 2130970124 };
public static final int[] RES_ARR_R2 = { 16842931, 2130969484, 2130969485, 2130969486, 2130969535, 2130969548, 2130969549 };
public static final int[] RES_ARR_S2 = { 2130968678, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969105,
        2130969106, 2130969107, 2130969708 };
public static final int[] RES_ARR_T2 = { 2130968675, 2130968676, 2130968734, 2130968945, 2130969173, 2130969342, 2130970087, 2130970285 };
public static final int[] RES_ARR_U2 = { 2130969192 };
public static final int[] RES_ARR_V2 = { 2130968936, 2130969192, 2130969251, 2130969252, 2130969372, 2130970047, 2130970064 };
public static final int[] RES_ARR_W2 = { 2130968740, 2130968741 };
public static final int[] RES_ARR_Z2 = { 16842766, 2130968715, 2130968716, 2130968755, 2130969192, 2130969212, 2130969268, 2130969269,
        2130969372, 2130969388, 2130969681, 2130969884, 2130969940, 2130970005, 2130970013, 2130970047,
        2130970426 };
/**
 * Single value 2130968740, the same as position 0 of RES_ARR_W2. The two arrays are still distinct
 * objects.
 */
public static final int[] RES_ARR_p3 = { 2130968740 };
public static final int[] RES_ARR_r3 = { 2130969454, 2130969569 };
public static final int[] RES_ARR_s3 = { 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327 };
public static final int[] RES_ARR_t3 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969319, 2130969328, 2130969329, 2130969330,
        2130970400 };
public static final int[] RES_ARR_u3 = { 16843017, 16843264, 2130969335 };
public static final int[] RES_ARR_y3 = { 16842755, 16842960, 16842961 };
/**
 * Same as RES_ARR_y3 without its middle value. Position 1 reads 16842961 here but 16842960 in
 * RES_ARR_y3, so a position valid in both arrays can still return different values.
 */
public static final int[] RES_ARR_z3 = { 16842755, 16842961 };
public static final int[] RES_ARR_A3 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051 };
public static final int[] RES_ARR_B3 = { 16843173, 16844052 };
public static final int[] RES_ARR_C3 = { 2130968653, 2130968752, 2130968778, 2130969033, 2130969088, 2130969404, 2130969405, 2130969406,
        2130969407, 2130969802, 2130969942, 2130969949, 2130969960, 2130970445 };
public static final int[] RES_ARR_D3 = { 2130969620, 2130969621, 2130969622, 2130969806, 2130969808, 2130969809, 2130969813 };
public static final int[] RES_ARR_H3 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130969097, 2130969339, 2130969767, 2130969769, 2130970386, 2130970388,
        2130970390 };
public static final int[] RES_ARR_I3 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130969097, 2130969339, 2130969767, 2130969769, 2130970388, 2130970390, 2130970448,
        2130970449, 2130970450, 2130970451, 2130970452 };
public static final int[] RES_ARR_J3 = { 2130969097, 2130969167, 2130969339, 2130969465, 2130969769, 2130969823, 2130969833, 2130969834,
        2130969835, 2130969836, 2130970081, 2130970388 };
/**
 * Both this array and RES_ARR_I3 have 21 entries and agree at positions 0 to 15. After that, this
 * array holds 2130970447 to 2130970451 where RES_ARR_I3 holds 2130970448 to 2130970452, so
 * position 16 reads 2130970447 here and 2130970448 there.
 */
public static final int[] RES_ARR_K3 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130969097, 2130969339, 2130969767, 2130969769, 2130970388, 2130970390, 2130970447,
        2130970448, 2130970449, 2130970450, 2130970451 };
public static final int[] RES_ARR_L3 = { 2130969339, 2130969769, 2130969770, 2130969771, 2130969792, 2130969794, 2130969795, 2130970392,
        2130970393, 2130970394, 2130970439, 2130970440, 2130970441 };
public static final int[] RES_ARR_M3 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968737, 2130968738, 2130968739, 2130968844, 2130969014, 2130969015, 2130969359, 2130969489,
        2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497,
        2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505,
        2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513,
        2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521,
        2130969522, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530,
        2130969531, 2130969532, 2130969533, 2130969534, 2130969536, 2130969537, 2130969541, 2130969542,
        2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969550, 2130969561, 2130969680,
        2130969687, 2130969715, 2130969719 };
public static final int[] RES_ARR_N3 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969141, 2130969149, 2130969688, 2130970045 };
public static final int[] RES_ARR_O3 = { 16842931, 16842996, 16842997, 16843137 };
public static final int[] RES_ARR_P3 = { 2130969409, 2130969413 };
public static final int[] RES_ARR_Q3 = { 16843436, 16843437 };
public static final int[] RES_ARR_R3 = { 2130968708, 2130968709, 2130968710, 2130968711 };
public static final int[] RES_ARR_W3 = { 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636 };
public static final int[] RES_ARR_X3 = { 16843296, 16843916, 2130970071, 2130970072, 2130970073, 2130970074 };
public static final int[] RES_ARR_e4 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968715, 2130968716, 2130969043,
        2130969192, 2130969389, 2130969391, 2130969392, 2130969393, 2130969396, 2130969397, 2130969940,
        2130970005, 2130970013, 2130970129, 2130970130, 2130970355 };
public static final int[] RES_ARR_z4 = { 16842766, 2130968851, 2130969984, 2130970079 };
public static final int[] RES_ARR_E4 = { 16843277, 2130969114, 2130969115, 2130969116, 2130969117, 2130969784, 2130969904, 2130970470,
        2130970471, 2130970472 };
public static final int[] RES_ARR_N4 = { 16843191, 16843192, 16843193, 16843194, 2130969434, 2130969447, 2130969448, 2130969455,
        2130969456, 2130969460 };
public static final int[] RES_ARR_Y4 = { 16843237, 2130968827, 2130968853, 2130968855, 2130968856, 2130968857, 2130968858, 2130969940,
        2130970005, 2130970013, 2130970118, 2130970129, 2130970130 };
public static final int[] RES_ARR_j5 = { 16843015, 2130968789, 2130968794, 2130968796, 2130968797, 2130968806, 2130968843, 2130968860,
        2130969217, 2130969224, 2130970428 };
public static final int[] RES_ARR_u5 = { 2130970119, 2130970120 };
public static final int[] RES_ARR_v5 = { 2130969142, 2130969147, 2130969148, 2130969151, 2130969473 };
/**
 * Its position 1, 2130970428, is also the only entry of RES_ARR_u7 and the last entry of
 * RES_ARR_j5.
 */
public static final int[] RES_ARR_A5 = { 2130968806, 2130970428 };
/**
 * The pair 2130970005, 2130970013 recurs as consecutive entries inside many longer arrays.
 * Examples are positions 7 and 8 of RES_ARR_L6 and positions 21 and 22 of RES_ARR_E0.
 */
public static final int[] RES_ARR_D5 = { 2130970005, 2130970013 };
public static final int[] RES_ARR_G5 = { 2130970288, 2130970289, 2130970290, 2130970379, 2130970380, 2130970381 };
public static final int[] RES_ARR_H5 = { 16843958, 16844159, 2130969568 };
/**
 * Differs from RES_ARR_H5 only at position 0, with 16842804 here and 16843958 there. Positions 1
 * and 2 hold the same values in both.
 */
public static final int[] RES_ARR_L5 = { 16842804, 16844159, 2130969568 };
public static final int[] RES_ARR_P5 = { 2130968923, 2130969466 };
public static final int[] RES_ARR_S5 = { 2130969593, 2130969595, 2130969777, 2130970144, 2130970335 };
public static final int[] RES_ARR_Y5 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
public static final int[] RES_ARR_Z5 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968596, 2130968616, 2130968618, 2130968652, 2130969018,
        2130969396, 2130969397, 2130969790, 2130970040, 2130970364 };
public static final int[] RES_ARR_a6 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969882, 2130970135 };
public static final int[] RES_ARR_b6 = { 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725 };
public static final int[] RES_ARR_c6 = { 2130968663, 2130968667, 2130969167, 2130969766, 2130969768, 2130969823, 2130969897, 2130969898,
        2130969899, 2130970388 };
public static final int[] RES_ARR_d6 = { 2130969793, 2130969796 };
public static final int[] RES_ARR_e6 = { 2130968672, 2130969095, 2130969480, 2130969727, 2130969767, 2130970048 };
public static final int[] RES_ARR_f6 = { 2130969118, 2130969481 };
public static final int[] RES_ARR_g6 = { 2130970203, 2130970204, 2130970205 };
public static final int[] RES_ARR_h6 = { 16843093, 16843097, 16843173, 2130969619, 2130970005 };
public static final int[] RES_ARR_i6 = { 2130968715, 2130969192, 2130969432, 2130969433, 2130969438, 2130969439, 2130969444, 2130969445,
        2130969446, 2130969458, 2130969459, 2130969460, 2130969471, 2130969705 };
public static final int[] RES_ARR_j6 = { 2130969364, 2130969442, 2130969707, 2130969806, 2130969813 };
public static final int[] RES_ARR_k6 = { 16842931, 16842964, 16842973, 16843039, 2130968759, 2130969147, 2130969148, 2130969180,
        2130969192, 2130969364, 2130969433, 2130969435, 2130969437, 2130969438, 2130969439, 2130969441,
        2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453,
        2130969457, 2130969460, 2130969461, 2130969705, 2130970005, 2130970013, 2130970138, 2130970139,
        2130970140, 2130970141, 2130970366 };
public static final int[] RES_ARR_l6 = { 2130968919, 2130970201 };
public static final int[] RES_ARR_m6 = { 2130968679, 2130969162, 2130969164, 2130969165, 2130969567, 2130969676, 2130969686, 2130969772,
        2130969782, 2130969798, 2130969941, 2130970097, 2130970098, 2130970099, 2130970100, 2130970101,
        2130970369, 2130970370, 2130970371 };
public static final int[] RES_ARR_n6 = { 16843126, 16843465, 2130969801 };
public static final int[] RES_ARR_o6 = { 2130970115 };
public static final int[] RES_ARR_p6 = { 16842972, 16843551, 2130969523, 2130969767, 2130970442 };
public static final int[] RES_ARR_q6 = { 2130969659 };
public static final int[] RES_ARR_s6 = { 2130969717, 2130970433 };
public static final int[] RES_ARR_t6 = { 2130969805, 2130969812 };
public static final int[] RES_ARR_u6 = { 16842948, 16842987, 16842993, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277,
        2130969482, 2130969934, 2130970086, 2130970103 };
public static final int[] RES_ARR_v6 = { 2130969419 };
public static final int[] RES_ARR_w6 = { 2130968747 };
public static final int[] RES_ARR_y6 = { 16842804, 16843087, 16843088, 2130969119, 2130969121, 2130969192, 2130969333, 2130969373,
        2130969777, 2130970129, 2130970130, 2130970333 };
public static final int[] RES_ARR_z6 = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968665, 2130968666,
        2130968681, 2130968925, 2130969008, 2130969120, 2130969346, 2130969364, 2130969373, 2130969398,
        2130969479, 2130969900, 2130969901, 2130969971, 2130969972, 2130969973, 2130970142, 2130970157,
        2130970427, 2130970443 };
public static final int[] RES_ARR_A6 = { 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969044, 2130969045, 2130969046,
        2130969047, 2130969048 };
public static final int[] RES_ARR_L6 = { 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130970005,
        2130970013, 2130970129, 2130970130 };
public static final int[] RES_ARR_V6 = { 16843039, 16843040, 16843840, 2130968715, 2130968742, 2130969037, 2130970005, 2130970013 };
public static final int[] RES_ARR_b7 = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969360, 2130969361, 2130969469, 2130969470,
        2130969718, 2130970286, 2130970287, 2130970291, 2130970292, 2130970293, 2130970297, 2130970298,
        2130970299, 2130970303, 2130970304, 2130970305, 2130970375, 2130970376, 2130970377, 2130970382 };
public static final int[] RES_ARR_c7 = { 2130970083, 2130970084, 2130970085 };
public static final int[] RES_ARR_d7 = { 16843039, 2130968617, 2130968668, 2130968712, 2130968715, 2130968716, 2130969192, 2130969677,
        2130970005, 2130970013 };
public static final int[] RES_ARR_o7 = { 16842930, 16843126, 16843131, 16843362, 2130969865 };
public static final int[] RES_ARR_p7 = { 16842960, 2130969016 };
public static final int[] RES_ARR_q7 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
public static final int[] RES_ARR_r7 = { 16843161 };
public static final int[] RES_ARR_s7 = { 2130969122 };
public static final int[] RES_ARR_t7 = { 16843044, 16843045, 16843074, 2130970051, 2130970095, 2130970163, 2130970164, 2130970168,
        2130970294, 2130970295, 2130970296, 2130970374, 2130970384, 2130970385 };
public static final int[] RES_ARR_u7 = { 2130970428 };
public static final int[] RES_ARR_v7 = { 16842754, 16842994, 16843087 };
/**
 * Twenty-seven ascending entries from 2130970171 to 2130970199, laid out 8, 8, 8 and 3 per line.
 * Subtracting 2130970171 gives the position only up to position 21 (2130970192). After that,
 * 2130970193 and 2130970196 are skipped, so 2130970194 is position 22, not 23.
 */
public static final int[] RES_ARR_w7 = { 2130970171, 2130970172, 2130970173, 2130970174, 2130970175, 2130970176, 2130970177, 2130970178,
        2130970179, 2130970180, 2130970181, 2130970182, 2130970183, 2130970184, 2130970185, 2130970186,
        2130970187, 2130970188, 2130970189, 2130970190, 2130970191, 2130970192, 2130970194, 2130970195,
        2130970197, 2130970198, 2130970199 };
public static final int[] RES_ARR_Y7 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969320, 2130969329, 2130970207, 2130970269 };
public static final int[] RES_ARR_m8 = { 2130970264 };
/**
 * Seventy-two ascending entries: nine on the first line, eight on each middle line and seven on
 * the last. The RES_ARR_D5 pair sits here at positions 60 and 61.
 */
public static final int[] RES_ARR_o8 = { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968767, 2130968768,
        2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776,
        2130968777, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969201,
        2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969218,
        2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969225, 2130969226, 2130969241,
        2130969366, 2130969367, 2130969368, 2130969369, 2130969379, 2130969380, 2130969381, 2130969382,
        2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969849, 2130969850, 2130969851,
        2130969879, 2130969880, 2130969881, 2130970005, 2130970013, 2130970106, 2130970107, 2130970108,
        2130970109, 2130970110, 2130970111, 2130970112, 2130970154, 2130970155, 2130970156 };
public static final int[] RES_ARR_H9 = { 16842804, 2130969210, 2130969211 };
/**
 * Thirty entries laid out 8, 8, 8 and 6. The values 2130969019 to 2130969024 sit at positions 5 to
 * 10 here but at positions 3 to 8 of RES_ARR_a.
 */
public static final int[] RES_ARR_L9 = { 16842927, 16843072, 2130968793, 2130968933, 2130968934, 2130969019, 2130969020, 2130969021,
        2130969022, 2130969023, 2130969024, 2130969592, 2130969594, 2130969678, 2130969705, 2130969775,
        2130969776, 2130969865, 2130970143, 2130970146, 2130970147, 2130970334, 2130970339, 2130970340,
        2130970341, 2130970342, 2130970343, 2130970344, 2130970347, 2130970348 };
public static final int[] RES_ARR_M9 = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968715 };
public static final int[] RES_ARR_N9 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130970386 };
public static final int[] RES_ARR_O9 = { 16842960, 2130968687, 2130969012, 2130969013, 2130969186, 2130969481, 2130969764, 2130969823,
        2130970104, 2130970387, 2130970389 };
public static final int[] RES_ARR_P9 = { 2130969016, 2130969920, 2130969921, 2130969922, 2130969923 };
public static final int[] RES_ARR_Q9 = { 16842752, 16842970, 2130969807, 2130969810, 2130970282 };
public static final int[] RES_ARR_R9 = { 16842964, 2130968715, 2130968716 };
/**
 * Single value 16842948, which is also position 0 of RES_ARR_M2, RES_ARR_N2, RES_ARR_P2,
 * RES_ARR_M3 and RES_ARR_u6.
 */
public static final int[] RES_ARR_S9 = { 16842948 };
/**
 * Three ascending values at positions 0 to 2. The first, 16842960, also opens RES_ARR_p7 and
 * RES_ARR_O9.
 */
public static final int[] RES_ARR_T9 = { 16842960, 16842994, 16842995 };

}
