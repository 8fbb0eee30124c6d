/*
 * Holds a table of predefined key profiles, each a set of byte arrays (modulus, prime1, prime2,
 * exponent1, exponent2, coefficient, publicExponent) plus four int parameters, a protocolMode and
 * an algorithm code (24577 or 24578 in create's cases). The static initializer builds selected
 * profiles through create, which first fixes the modulus through setPadding, loadModulus,
 * MdMath.applyProfile or the four parameter setters and then decodes the other components with
 * hexToBytes. The array constructor looks a caller's key up in that table with findMatchingProfile
 * and adopts the matching entry's settings. getBlockSize ties the algorithm to a block width, and
 * buildBlock and tryRecover write and read blocks made of a tag byte (0, 2, 3, 4, 6 or 7) followed
 * by one or two right-aligned fields of that width.
 */
package app.format;

import java.util.Hashtable;

import ne0.MdMath;
import app.text.StringTable;
import u1551.CryptoException;

/**
 * Instances come from two routes: create, which starts from the no-arg constructor and sets fields
 * in a fixed order, and the array constructor, which takes the components and then runs the
 * registry lookup. Both routes leave profileId set to something other than -1.
 */
public class RsaKeyProfile {

    /**
     * Registry of prebuilt profiles keyed by Integer type numbers, filled once by the static
     * initializer and scanned in full by findMatchingProfile. The field is public and non-final,
     * so entries added elsewhere also take part in matching; every entry must have an Integer key
     * and an RsaKeyProfile value, or the casts in findMatchingProfile fail.
     */
    public static Hashtable profiles = new Hashtable();
    /**
     * Shared zero-length array that tryRecover places in both output slots for a tag-0 block. The
     * field is not final, so reassigning it would change what every later tag-0 result returns.
     */
    public static byte[] EMPTY_BYTES = new byte[0];

    /**
     * Every key constant below is a String produced at class initialization by
     * IntFormat.formatTriple2 from three ints; create passes them to hexToBytes, loadModulus or
     * MdMath.applyProfile. The first two arguments form one chain across the whole class: each
     * call's first argument equals the previous call's first plus second argument, as in 129 + 28
     * = 157 and 157 + 32 = 189. The chain starts at the exception-message calls (36 + 13 = 49, 49
     * + 25 = 74, 74 + 13 = 87, 87 + 29 = 116, 116 + 13 = 129).
     */
    public static final String PROFILE78_79_MODULUS = IntFormat.formatTriple2(129, 28, 93);
    public static final String PROFILE5_6_MODULUS = IntFormat.formatTriple2(157, 32, 65);
    public static final String PROFILE7_9_MODULUS = IntFormat.formatTriple2(189, 40, 127);
    public static final String PROFILE8_MODULUS = IntFormat.formatTriple2(229, 40, 77);
    public static final String PROFILE10_MODULUS = IntFormat.formatTriple2(269, 48, 40);
    /**
     * MODE1_MODULUS to MODE10_MODULUS are read only by setPadding, one per mode code 24833 to
     * 24842 in order. MODE1 to MODE5 go with algorithm 24577 and MODE6 to MODE10 with algorithm
     * 24578.
     */
    public static final String MODE1_MODULUS = IntFormat.formatTriple2(317, 48, 51);
    public static final String PROFILE12_MODULUS = IntFormat.formatTriple2(365, 56, 20);
    public static final String MODE2_MODULUS = IntFormat.formatTriple2(421, 56, 38);
    public static final String PROFILE14_MODULUS = IntFormat.formatTriple2(477, 64, 100);
    public static final String MODE3_MODULUS = IntFormat.formatTriple2(541, 64, 16);
    public static final String MODE4_MODULUS = IntFormat.formatTriple2(605, 96, 104);
    public static final String MODE5_MODULUS = IntFormat.formatTriple2(701, 132, 0);
    public static final String MODE6_MODULUS = IntFormat.formatTriple2(833, 42, 119);
    public static final String MODE7_MODULUS = IntFormat.formatTriple2(875, 60, 117);
    public static final String MODE8_MODULUS = IntFormat.formatTriple2(935, 72, 49);
    public static final String MODE9_MODULUS = IntFormat.formatTriple2(1007, 104, 43);
    public static final String MODE10_MODULUS = IntFormat.formatTriple2(1111, 144, 59);
    /**
     * Per-type component strings follow, grouped by the type number in their name. create decodes
     * PRIME1, PRIME2, EXPONENT1 and EXPONENT2 padded to the modulus length. COEFFICIENT and
     * PUBLIC_EXPONENT are decoded at their natural length, with minLen 0.
     */
    public static final String PROFILE78_PRIME1 = IntFormat.formatTriple2(1255, 28, 61);
    public static final String PROFILE78_PRIME2 = IntFormat.formatTriple2(1283, 28, 5);
    public static final String PROFILE78_COEFFICIENT = IntFormat.formatTriple2(1311, 28, 120);
    public static final String PROFILE78_EXPONENT1 = IntFormat.formatTriple2(1339, 28, 47);
    public static final String PROFILE78_EXPONENT2 = IntFormat.formatTriple2(1367, 28, 12);
    public static final String PROFILE78_PUBLIC_EXPONENT = IntFormat.formatTriple2(1395, 40, 89);
    public static final String PROFILE79_PRIME1 = IntFormat.formatTriple2(1435, 28, 11);
    public static final String PROFILE79_PRIME2 = IntFormat.formatTriple2(1463, 28, 30);
    public static final String PROFILE79_COEFFICIENT = IntFormat.formatTriple2(1491, 28, 33);
    public static final String PROFILE79_EXPONENT1 = IntFormat.formatTriple2(1519, 28, 17);
    public static final String PROFILE79_EXPONENT2 = IntFormat.formatTriple2(1547, 28, 115);
    public static final String PROFILE79_PUBLIC_EXPONENT = IntFormat.formatTriple2(1575, 40, 20);
    public static final String PROFILE5_PRIME1 = IntFormat.formatTriple2(1615, 32, 101);
    public static final String PROFILE5_PRIME2 = IntFormat.formatTriple2(1647, 32, 42);
    public static final String PROFILE5_COEFFICIENT = IntFormat.formatTriple2(1679, 32, 28);
    public static final String PROFILE5_EXPONENT1 = IntFormat.formatTriple2(1711, 32, 111);
    public static final String PROFILE5_EXPONENT2 = IntFormat.formatTriple2(1743, 32, 94);
    public static final String PROFILE5_PUBLIC_EXPONENT = IntFormat.formatTriple2(1775, 40, 43);
    public static final String PROFILE6_PRIME1 = IntFormat.formatTriple2(1815, 32, 66);
    public static final String PROFILE6_PRIME2 = IntFormat.formatTriple2(1847, 32, 68);
    public static final String PROFILE6_COEFFICIENT = IntFormat.formatTriple2(1879, 32, 44);
    public static final String PROFILE6_EXPONENT1 = IntFormat.formatTriple2(1911, 32, 76);
    public static final String PROFILE6_EXPONENT2 = IntFormat.formatTriple2(1943, 32, 46);
    public static final String PROFILE6_PUBLIC_EXPONENT = IntFormat.formatTriple2(1975, 40, 5);
    /**
     * Several types, such as 4, 7, 10, 12, 14, 19, 21 and 24 to 32, take one or both primes from
     * short literals written in create rather than from constants, so their groups here lack
     * PRIME1, PRIME2 or both.
     */
    public static final String PROFILE7_COEFFICIENT = IntFormat.formatTriple2(2015, 42, 17);
    public static final String PROFILE7_EXPONENT1 = IntFormat.formatTriple2(2057, 40, 55);
    public static final String PROFILE7_EXPONENT2 = IntFormat.formatTriple2(2097, 40, 93);
    public static final String PROFILE8_PRIME1 = IntFormat.formatTriple2(2137, 40, 108);
    public static final String PROFILE8_PRIME2 = IntFormat.formatTriple2(2177, 40, 56);
    public static final String PROFILE8_COEFFICIENT = IntFormat.formatTriple2(2217, 42, 9);
    public static final String PROFILE8_EXPONENT1 = IntFormat.formatTriple2(2259, 40, 124);
    public static final String PROFILE8_EXPONENT2 = IntFormat.formatTriple2(2299, 40, 126);
    public static final String PROFILE8_PUBLIC_EXPONENT = IntFormat.formatTriple2(2339, 40, 13);
    public static final String PROFILE9_PRIME1 = IntFormat.formatTriple2(2379, 40, 72);
    public static final String PROFILE9_PRIME2 = IntFormat.formatTriple2(2419, 40, 90);
    public static final String PROFILE9_COEFFICIENT = IntFormat.formatTriple2(2459, 42, 16);
    public static final String PROFILE9_EXPONENT1 = IntFormat.formatTriple2(2501, 40, 22);
    public static final String PROFILE9_EXPONENT2 = IntFormat.formatTriple2(2541, 40, 12);
    public static final String PROFILE9_PUBLIC_EXPONENT = IntFormat.formatTriple2(2581, 40, 111);
    public static final String PROFILE10_COEFFICIENT = IntFormat.formatTriple2(2621, 48, 53);
    public static final String PROFILE10_EXPONENT1 = IntFormat.formatTriple2(2669, 48, 31);
    public static final String PROFILE10_EXPONENT2 = IntFormat.formatTriple2(2717, 48, 24);
    public static final String PROFILE11_PRIME1 = IntFormat.formatTriple2(2765, 48, 76);
    public static final String PROFILE11_PRIME2 = IntFormat.formatTriple2(2813, 48, 126);
    public static final String PROFILE11_COEFFICIENT = IntFormat.formatTriple2(2861, 48, 38);
    public static final String PROFILE11_EXPONENT1 = IntFormat.formatTriple2(2909, 48, 77);
    public static final String PROFILE11_EXPONENT2 = IntFormat.formatTriple2(2957, 48, 66);
    public static final String PROFILE11_PUBLIC_EXPONENT = IntFormat.formatTriple2(3005, 40, 47);
    public static final String PROFILE12_COEFFICIENT = IntFormat.formatTriple2(3045, 58, 36);
    public static final String PROFILE12_EXPONENT1 = IntFormat.formatTriple2(3103, 56, 26);
    public static final String PROFILE12_EXPONENT2 = IntFormat.formatTriple2(3159, 56, 62);
    public static final String PROFILE13_PRIME1 = IntFormat.formatTriple2(3215, 56, 123);
    public static final String PROFILE13_PRIME2 = IntFormat.formatTriple2(3271, 56, 27);
    public static final String PROFILE13_COEFFICIENT = IntFormat.formatTriple2(3327, 56, 117);
    public static final String PROFILE13_EXPONENT1 = IntFormat.formatTriple2(3383, 56, 68);
    public static final String PROFILE13_EXPONENT2 = IntFormat.formatTriple2(3439, 56, 24);
    public static final String PROFILE13_PUBLIC_EXPONENT = IntFormat.formatTriple2(3495, 40, 86);
    public static final String PROFILE14_COEFFICIENT = IntFormat.formatTriple2(3535, 64, 89);
    public static final String PROFILE14_EXPONENT1 = IntFormat.formatTriple2(3599, 64, 55);
    public static final String PROFILE14_EXPONENT2 = IntFormat.formatTriple2(3663, 64, 56);
    public static final String PROFILE0_PRIME1 = IntFormat.formatTriple2(3727, 64, 8);
    public static final String PROFILE0_PRIME2 = IntFormat.formatTriple2(3791, 64, 36);
    public static final String PROFILE0_COEFFICIENT = IntFormat.formatTriple2(3855, 64, 46);
    public static final String PROFILE0_EXPONENT1 = IntFormat.formatTriple2(3919, 64, 124);
    public static final String PROFILE0_EXPONENT2 = IntFormat.formatTriple2(3983, 64, 112);
    public static final String PROFILE0_PUBLIC_EXPONENT = IntFormat.formatTriple2(4047, 40, 80);
    public static final String PROFILE1_PRIME1 = IntFormat.formatTriple2(4087, 96, 105);
    public static final String PROFILE1_PRIME2 = IntFormat.formatTriple2(4183, 96, 99);
    public static final String PROFILE1_COEFFICIENT = IntFormat.formatTriple2(4279, 96, 88);
    public static final String PROFILE1_EXPONENT1 = IntFormat.formatTriple2(4375, 96, 57);
    public static final String PROFILE1_EXPONENT2 = IntFormat.formatTriple2(4471, 96, 88);
    public static final String PROFILE1_PUBLIC_EXPONENT = IntFormat.formatTriple2(4567, 40, 97);
    public static final String PROFILE2_PRIME1 = IntFormat.formatTriple2(4607, 132, 112);
    public static final String PROFILE2_PRIME2 = IntFormat.formatTriple2(4739, 132, 55);
    public static final String PROFILE2_COEFFICIENT = IntFormat.formatTriple2(4871, 132, 61);
    public static final String PROFILE2_EXPONENT1 = IntFormat.formatTriple2(5003, 132, 15);
    public static final String PROFILE2_EXPONENT2 = IntFormat.formatTriple2(5135, 132, 117);
    public static final String PROFILE2_PUBLIC_EXPONENT = IntFormat.formatTriple2(5267, 40, 108);
    public static final String PROFILE15_PRIME1 = IntFormat.formatTriple2(5307, 30, 91);
    public static final String PROFILE15_PRIME2 = IntFormat.formatTriple2(5337, 30, 17);
    public static final String PROFILE15_COEFFICIENT = IntFormat.formatTriple2(5367, 30, 64);
    public static final String PROFILE15_EXPONENT1 = IntFormat.formatTriple2(5397, 30, 24);
    public static final String PROFILE15_EXPONENT2 = IntFormat.formatTriple2(5427, 30, 33);
    public static final String PROFILE15_PUBLIC_EXPONENT = IntFormat.formatTriple2(5457, 40, 2);
    public static final String PROFILE16_PRIME1 = IntFormat.formatTriple2(5497, 30, 60);
    public static final String PROFILE16_PRIME2 = IntFormat.formatTriple2(5527, 30, 114);
    public static final String PROFILE16_COEFFICIENT = IntFormat.formatTriple2(5557, 30, 46);
    public static final String PROFILE16_EXPONENT1 = IntFormat.formatTriple2(5587, 30, 14);
    public static final String PROFILE16_EXPONENT2 = IntFormat.formatTriple2(5617, 30, 112);
    public static final String PROFILE16_PUBLIC_EXPONENT = IntFormat.formatTriple2(5647, 40, 82);
    public static final String PROFILE17_PRIME1 = IntFormat.formatTriple2(5687, 34, 58);
    public static final String PROFILE17_PRIME2 = IntFormat.formatTriple2(5721, 34, 24);
    public static final String PROFILE17_COEFFICIENT = IntFormat.formatTriple2(5755, 34, 93);
    public static final String PROFILE17_EXPONENT1 = IntFormat.formatTriple2(5789, 34, 32);
    public static final String PROFILE17_EXPONENT2 = IntFormat.formatTriple2(5823, 34, 60);
    public static final String PROFILE17_PUBLIC_EXPONENT = IntFormat.formatTriple2(5857, 40, 72);
    public static final String PROFILE18_PRIME1 = IntFormat.formatTriple2(5897, 34, 112);
    public static final String PROFILE18_PRIME2 = IntFormat.formatTriple2(5931, 34, 83);
    public static final String PROFILE18_COEFFICIENT = IntFormat.formatTriple2(5965, 34, 53);
    public static final String PROFILE18_EXPONENT1 = IntFormat.formatTriple2(5999, 34, 19);
    public static final String PROFILE18_EXPONENT2 = IntFormat.formatTriple2(6033, 34, 94);
    public static final String PROFILE18_PUBLIC_EXPONENT = IntFormat.formatTriple2(6067, 40, 14);
    public static final String PROFILE19_COEFFICIENT = IntFormat.formatTriple2(6107, 42, 56);
    public static final String PROFILE19_EXPONENT1 = IntFormat.formatTriple2(6149, 42, 79);
    public static final String PROFILE19_EXPONENT2 = IntFormat.formatTriple2(6191, 42, 23);
    public static final String PROFILE20_PRIME1 = IntFormat.formatTriple2(6233, 42, 53);
    public static final String PROFILE20_PRIME2 = IntFormat.formatTriple2(6275, 42, 118);
    public static final String PROFILE20_COEFFICIENT = IntFormat.formatTriple2(6317, 42, 25);
    public static final String PROFILE20_EXPONENT1 = IntFormat.formatTriple2(6359, 42, 50);
    public static final String PROFILE20_EXPONENT2 = IntFormat.formatTriple2(6401, 42, 33);
    public static final String PROFILE20_PUBLIC_EXPONENT = IntFormat.formatTriple2(6443, 40, 29);
    public static final String PROFILE21_PRIME2 = IntFormat.formatTriple2(6483, 42, 64);
    public static final String PROFILE21_COEFFICIENT = IntFormat.formatTriple2(6525, 42, 100);
    public static final String PROFILE21_EXPONENT1 = IntFormat.formatTriple2(6567, 42, 66);
    public static final String PROFILE21_EXPONENT2 = IntFormat.formatTriple2(6609, 40, 15);
    public static final String PROFILE21_PUBLIC_EXPONENT = IntFormat.formatTriple2(6649, 40, 19);
    public static final String PROFILE22_PRIME1 = IntFormat.formatTriple2(6689, 50, 65);
    public static final String PROFILE22_PRIME2 = IntFormat.formatTriple2(6739, 50, 59);
    public static final String PROFILE22_COEFFICIENT = IntFormat.formatTriple2(6789, 50, 122);
    public static final String PROFILE22_EXPONENT1 = IntFormat.formatTriple2(6839, 50, 22);
    public static final String PROFILE22_EXPONENT2 = IntFormat.formatTriple2(6889, 50, 98);
    public static final String PROFILE22_PUBLIC_EXPONENT = IntFormat.formatTriple2(6939, 40, 108);
    public static final String PROFILE23_PRIME1 = IntFormat.formatTriple2(6979, 50, 98);
    public static final String PROFILE23_PRIME2 = IntFormat.formatTriple2(7029, 50, 0);
    public static final String PROFILE23_COEFFICIENT = IntFormat.formatTriple2(7079, 50, 36);
    public static final String PROFILE23_EXPONENT1 = IntFormat.formatTriple2(7129, 50, 11);
    public static final String PROFILE23_EXPONENT2 = IntFormat.formatTriple2(7179, 50, 2);
    public static final String PROFILE23_PUBLIC_EXPONENT = IntFormat.formatTriple2(7229, 40, 96);
    public static final String PROFILE24_COEFFICIENT = IntFormat.formatTriple2(7269, 58, 96);
    public static final String PROFILE24_EXPONENT1 = IntFormat.formatTriple2(7327, 60, 12);
    public static final String PROFILE24_EXPONENT2 = IntFormat.formatTriple2(7387, 60, 35);
    public static final String PROFILE25_PRIME2 = IntFormat.formatTriple2(7447, 58, 25);
    public static final String PROFILE25_COEFFICIENT = IntFormat.formatTriple2(7505, 60, 67);
    public static final String PROFILE25_EXPONENT1 = IntFormat.formatTriple2(7565, 58, 28);
    public static final String PROFILE25_EXPONENT2 = IntFormat.formatTriple2(7623, 60, 107);
    public static final String PROFILE25_PUBLIC_EXPONENT = IntFormat.formatTriple2(7683, 40, 28);
    public static final String PROFILE26_COEFFICIENT = IntFormat.formatTriple2(7723, 60, 60);
    public static final String PROFILE26_EXPONENT1 = IntFormat.formatTriple2(7783, 60, 120);
    public static final String PROFILE26_EXPONENT2 = IntFormat.formatTriple2(7843, 60, 90);
    public static final String PROFILE27_COEFFICIENT = IntFormat.formatTriple2(7903, 72, 13);
    public static final String PROFILE27_EXPONENT1 = IntFormat.formatTriple2(7975, 72, 12);
    public static final String PROFILE27_EXPONENT2 = IntFormat.formatTriple2(8047, 72, 55);
    public static final String PROFILE28_PRIME2 = IntFormat.formatTriple2(8119, 72, 23);
    public static final String PROFILE28_COEFFICIENT = IntFormat.formatTriple2(8191, 72, 35);
    public static final String PROFILE28_EXPONENT1 = IntFormat.formatTriple2(8263, 72, 102);
    public static final String PROFILE28_EXPONENT2 = IntFormat.formatTriple2(8335, 72, 13);
    public static final String PROFILE28_PUBLIC_EXPONENT = IntFormat.formatTriple2(8407, 40, 6);
    public static final String PROFILE29_COEFFICIENT = IntFormat.formatTriple2(8447, 104, 84);
    public static final String PROFILE29_EXPONENT1 = IntFormat.formatTriple2(8551, 104, 51);
    public static final String PROFILE29_EXPONENT2 = IntFormat.formatTriple2(8655, 104, 54);
    public static final String PROFILE30_PRIME2 = IntFormat.formatTriple2(8759, 104, 87);
    public static final String PROFILE30_COEFFICIENT = IntFormat.formatTriple2(8863, 104, 68);
    public static final String PROFILE30_EXPONENT1 = IntFormat.formatTriple2(8967, 104, 123);
    public static final String PROFILE30_EXPONENT2 = IntFormat.formatTriple2(9071, 104, 97);
    public static final String PROFILE30_PUBLIC_EXPONENT = IntFormat.formatTriple2(9175, 40, 20);
    public static final String PROFILE31_COEFFICIENT = IntFormat.formatTriple2(9215, 144, 7);
    public static final String PROFILE31_EXPONENT1 = IntFormat.formatTriple2(9359, 144, 107);
    public static final String PROFILE31_EXPONENT2 = IntFormat.formatTriple2(9503, 144, 125);
    public static final String PROFILE32_PRIME2 = IntFormat.formatTriple2(9647, 144, 63);
    public static final String PROFILE32_COEFFICIENT = IntFormat.formatTriple2(9791, 144, 111);
    public static final String PROFILE32_EXPONENT1 = IntFormat.formatTriple2(9935, 144, 53);
    public static final String PROFILE32_EXPONENT2 = IntFormat.formatTriple2(10079, 144, 70);
    public static final String PROFILE32_PUBLIC_EXPONENT = IntFormat.formatTriple2(10223, 40, 95);
    /**
     * From type 58 on, each group carries its own MODULUS string, as do types 3 and 4 further
     * down. create passes the type 58 modulus through loadModulus and the others through
     * MdMath.applyProfile.
     */
    public static final String PROFILE58_PRIME2 = IntFormat.formatTriple2(10263, 64, 29);
    public static final String PROFILE58_MODULUS = IntFormat.formatTriple2(10327, 64, 49);
    public static final String PROFILE58_COEFFICIENT = IntFormat.formatTriple2(10391, 64, 51);
    public static final String PROFILE58_EXPONENT1 = IntFormat.formatTriple2(10455, 64, 123);
    public static final String PROFILE58_EXPONENT2 = IntFormat.formatTriple2(10519, 64, 80);
    public static final String PROFILE59_PRIME1 = IntFormat.formatTriple2(10583, 64, 18);
    public static final String PROFILE59_MODULUS = IntFormat.formatTriple2(10647, 64, 46);
    public static final String PROFILE59_COEFFICIENT = IntFormat.formatTriple2(10711, 64, 6);
    public static final String PROFILE59_EXPONENT1 = IntFormat.formatTriple2(10775, 64, 113);
    public static final String PROFILE59_EXPONENT2 = IntFormat.formatTriple2(10839, 64, 70);
    public static final String PROFILE60_PRIME1 = IntFormat.formatTriple2(10903, 64, 77);
    public static final String PROFILE60_PRIME2 = IntFormat.formatTriple2(10967, 64, 32);
    public static final String PROFILE60_MODULUS = IntFormat.formatTriple2(11031, 64, 112);
    public static final String PROFILE60_COEFFICIENT = IntFormat.formatTriple2(11095, 64, 81);
    public static final String PROFILE60_EXPONENT1 = IntFormat.formatTriple2(11159, 64, 20);
    public static final String PROFILE60_EXPONENT2 = IntFormat.formatTriple2(11223, 64, 56);
    public static final String PROFILE61_PRIME1 = IntFormat.formatTriple2(11287, 64, 98);
    public static final String PROFILE61_PRIME2 = IntFormat.formatTriple2(11351, 4, 8);
    public static final String PROFILE61_MODULUS = IntFormat.formatTriple2(11355, 64, 53);
    public static final String PROFILE61_COEFFICIENT = IntFormat.formatTriple2(11419, 64, 11);
    public static final String PROFILE61_EXPONENT1 = IntFormat.formatTriple2(11483, 64, 28);
    public static final String PROFILE61_EXPONENT2 = IntFormat.formatTriple2(11547, 64, 61);
    public static final String PROFILE62_PRIME1 = IntFormat.formatTriple2(11611, 64, 74);
    public static final String PROFILE62_MODULUS = IntFormat.formatTriple2(11675, 64, 112);
    public static final String PROFILE62_COEFFICIENT = IntFormat.formatTriple2(11739, 64, 113);
    public static final String PROFILE62_EXPONENT1 = IntFormat.formatTriple2(11803, 64, 127);
    public static final String PROFILE62_EXPONENT2 = IntFormat.formatTriple2(11867, 64, 114);
    public static final String PROFILE63_PRIME1 = IntFormat.formatTriple2(11931, 64, 26);
    public static final String PROFILE63_PRIME2 = IntFormat.formatTriple2(11995, 4, 21);
    public static final String PROFILE63_MODULUS = IntFormat.formatTriple2(11999, 64, 77);
    public static final String PROFILE63_COEFFICIENT = IntFormat.formatTriple2(12063, 64, 5);
    public static final String PROFILE63_EXPONENT1 = IntFormat.formatTriple2(12127, 64, 31);
    public static final String PROFILE63_EXPONENT2 = IntFormat.formatTriple2(12191, 64, 56);
    public static final String PROFILE64_PRIME1 = IntFormat.formatTriple2(12255, 40, 125);
    public static final String PROFILE64_PRIME2 = IntFormat.formatTriple2(12295, 40, 75);
    public static final String PROFILE64_MODULUS = IntFormat.formatTriple2(12335, 40, 9);
    public static final String PROFILE64_COEFFICIENT = IntFormat.formatTriple2(12375, 40, 97);
    public static final String PROFILE64_EXPONENT1 = IntFormat.formatTriple2(12415, 40, 43);
    public static final String PROFILE64_EXPONENT2 = IntFormat.formatTriple2(12455, 40, 76);
    public static final String PROFILE65_PRIME1 = IntFormat.formatTriple2(12495, 40, 62);
    public static final String PROFILE65_PRIME2 = IntFormat.formatTriple2(12535, 40, 25);
    public static final String PROFILE65_MODULUS = IntFormat.formatTriple2(12575, 40, 18);
    public static final String PROFILE65_COEFFICIENT = IntFormat.formatTriple2(12615, 40, 31);
    public static final String PROFILE65_EXPONENT1 = IntFormat.formatTriple2(12655, 40, 58);
    public static final String PROFILE65_EXPONENT2 = IntFormat.formatTriple2(12695, 40, 33);
    public static final String PROFILE66_PRIME1 = IntFormat.formatTriple2(12735, 48, 67);
    public static final String PROFILE66_PRIME2 = IntFormat.formatTriple2(12783, 48, 86);
    public static final String PROFILE66_MODULUS = IntFormat.formatTriple2(12831, 48, 29);
    public static final String PROFILE66_COEFFICIENT = IntFormat.formatTriple2(12879, 48, 5);
    public static final String PROFILE66_EXPONENT1 = IntFormat.formatTriple2(12927, 48, 9);
    public static final String PROFILE66_EXPONENT2 = IntFormat.formatTriple2(12975, 48, 30);
    public static final String PROFILE67_PRIME1 = IntFormat.formatTriple2(13023, 48, 105);
    public static final String PROFILE67_PRIME2 = IntFormat.formatTriple2(13071, 48, 91);
    public static final String PROFILE67_MODULUS = IntFormat.formatTriple2(13119, 48, 38);
    public static final String PROFILE67_COEFFICIENT = IntFormat.formatTriple2(13167, 48, 62);
    public static final String PROFILE67_EXPONENT1 = IntFormat.formatTriple2(13215, 48, 50);
    public static final String PROFILE67_EXPONENT2 = IntFormat.formatTriple2(13263, 48, 29);
    public static final String PROFILE68_PRIME1 = IntFormat.formatTriple2(13311, 56, 113);
    public static final String PROFILE68_PRIME2 = IntFormat.formatTriple2(13367, 56, 106);
    public static final String PROFILE68_MODULUS = IntFormat.formatTriple2(13423, 56, 9);
    public static final String PROFILE68_COEFFICIENT = IntFormat.formatTriple2(13479, 56, 81);
    public static final String PROFILE68_EXPONENT1 = IntFormat.formatTriple2(13535, 56, 72);
    public static final String PROFILE68_EXPONENT2 = IntFormat.formatTriple2(13591, 56, 123);
    public static final String PROFILE69_PRIME1 = IntFormat.formatTriple2(13647, 56, 32);
    public static final String PROFILE69_PRIME2 = IntFormat.formatTriple2(13703, 56, 126);
    public static final String PROFILE69_MODULUS = IntFormat.formatTriple2(13759, 56, 86);
    public static final String PROFILE69_COEFFICIENT = IntFormat.formatTriple2(13815, 56, 100);
    public static final String PROFILE69_EXPONENT1 = IntFormat.formatTriple2(13871, 56, 3);
    public static final String PROFILE69_EXPONENT2 = IntFormat.formatTriple2(13927, 56, 18);
    public static final String PROFILE70_PRIME1 = IntFormat.formatTriple2(13983, 64, 13);
    public static final String PROFILE70_PRIME2 = IntFormat.formatTriple2(14047, 64, 87);
    public static final String PROFILE70_MODULUS = IntFormat.formatTriple2(14111, 64, 29);
    public static final String PROFILE70_COEFFICIENT = IntFormat.formatTriple2(14175, 64, 96);
    public static final String PROFILE70_EXPONENT1 = IntFormat.formatTriple2(14239, 64, 46);
    public static final String PROFILE70_EXPONENT2 = IntFormat.formatTriple2(14303, 64, 85);
    public static final String PROFILE71_PRIME1 = IntFormat.formatTriple2(14367, 64, 74);
    public static final String PROFILE71_PRIME2 = IntFormat.formatTriple2(14431, 64, 112);
    public static final String PROFILE71_MODULUS = IntFormat.formatTriple2(14495, 64, 94);
    public static final String PROFILE71_COEFFICIENT = IntFormat.formatTriple2(14559, 64, 118);
    public static final String PROFILE71_EXPONENT1 = IntFormat.formatTriple2(14623, 64, 20);
    public static final String PROFILE71_EXPONENT2 = IntFormat.formatTriple2(14687, 64, 83);
    public static final String PROFILE72_PRIME1 = IntFormat.formatTriple2(14751, 80, 53);
    public static final String PROFILE72_PRIME2 = IntFormat.formatTriple2(14831, 80, 118);
    public static final String PROFILE72_MODULUS = IntFormat.formatTriple2(14911, 80, 46);
    public static final String PROFILE72_COEFFICIENT = IntFormat.formatTriple2(14991, 80, 78);
    public static final String PROFILE72_EXPONENT1 = IntFormat.formatTriple2(15071, 80, 44);
    public static final String PROFILE72_EXPONENT2 = IntFormat.formatTriple2(15151, 80, 2);
    public static final String PROFILE73_PRIME1 = IntFormat.formatTriple2(15231, 80, 89);
    public static final String PROFILE73_PRIME2 = IntFormat.formatTriple2(15311, 80, 42);
    public static final String PROFILE73_MODULUS = IntFormat.formatTriple2(15391, 80, 123);
    public static final String PROFILE73_COEFFICIENT = IntFormat.formatTriple2(15471, 80, 95);
    public static final String PROFILE73_EXPONENT1 = IntFormat.formatTriple2(15551, 80, 37);
    public static final String PROFILE73_EXPONENT2 = IntFormat.formatTriple2(15631, 80, 3);
    public static final String PROFILE74_PRIME1 = IntFormat.formatTriple2(15711, 96, 104);
    public static final String PROFILE74_PRIME2 = IntFormat.formatTriple2(15807, 96, 92);
    public static final String PROFILE74_MODULUS = IntFormat.formatTriple2(15903, 96, 79);
    public static final String PROFILE74_COEFFICIENT = IntFormat.formatTriple2(15999, 96, 72);
    public static final String PROFILE74_EXPONENT1 = IntFormat.formatTriple2(16095, 96, 28);
    public static final String PROFILE74_EXPONENT2 = IntFormat.formatTriple2(16191, 96, 120);
    public static final String PROFILE75_PRIME1 = IntFormat.formatTriple2(16287, 96, 86);
    public static final String PROFILE75_PRIME2 = IntFormat.formatTriple2(16383, 96, 105);
    public static final String PROFILE75_MODULUS = IntFormat.formatTriple2(16479, 96, 118);
    public static final String PROFILE75_COEFFICIENT = IntFormat.formatTriple2(16575, 96, 108);
    public static final String PROFILE75_EXPONENT1 = IntFormat.formatTriple2(16671, 96, 25);
    public static final String PROFILE75_EXPONENT2 = IntFormat.formatTriple2(16767, 96, 19);
    public static final String PROFILE76_PRIME1 = IntFormat.formatTriple2(16863, 128, 70);
    public static final String PROFILE76_PRIME2 = IntFormat.formatTriple2(16991, 128, 1);
    public static final String PROFILE76_MODULUS = IntFormat.formatTriple2(17119, 128, 32);
    public static final String PROFILE76_COEFFICIENT = IntFormat.formatTriple2(17247, 128, 55);
    public static final String PROFILE76_EXPONENT1 = IntFormat.formatTriple2(17375, 128, 82);
    public static final String PROFILE76_EXPONENT2 = IntFormat.formatTriple2(17503, 128, 13);
    public static final String PROFILE77_PRIME1 = IntFormat.formatTriple2(17631, 128, 121);
    public static final String PROFILE77_PRIME2 = IntFormat.formatTriple2(17759, 128, 54);
    public static final String PROFILE77_MODULUS = IntFormat.formatTriple2(17887, 128, 127);
    public static final String PROFILE77_COEFFICIENT = IntFormat.formatTriple2(18015, 128, 115);
    public static final String PROFILE77_EXPONENT1 = IntFormat.formatTriple2(18143, 128, 64);
    public static final String PROFILE77_EXPONENT2 = IntFormat.formatTriple2(18271, 128, 19);
    public static final String PROFILE3_PRIME1 = IntFormat.formatTriple2(18399, 64, 121);
    public static final String PROFILE3_PRIME2 = IntFormat.formatTriple2(18463, 64, 58);
    public static final String PROFILE3_MODULUS = IntFormat.formatTriple2(18527, 64, 125);
    public static final String PROFILE3_COEFFICIENT = IntFormat.formatTriple2(18591, 64, 65);
    public static final String PROFILE3_EXPONENT1 = IntFormat.formatTriple2(18655, 64, 11);
    public static final String PROFILE3_EXPONENT2 = IntFormat.formatTriple2(18719, 64, 5);
    public static final String PROFILE4_PRIME1 = IntFormat.formatTriple2(18783, 6, 58);
    public static final String PROFILE4_MODULUS = IntFormat.formatTriple2(18789, 112, 73);
    public static final String PROFILE4_COEFFICIENT = IntFormat.formatTriple2(18901, 112, 36);
    public static final String PROFILE4_EXPONENT2 = IntFormat.formatTriple2(19013, 112, 34);
    /**
     * For algorithm 24577 the length of this array is the block size. For 24578 rebuildKey
     * regenerates it from the four params and loadModulus derives the params from it. create pads
     * several other components to its length, so it must be set before them.
     */
    public byte[] modulus;
    public byte[] prime1;
    public byte[] prime2;
    public byte[] exponent1;
    public byte[] exponent2;
    public byte[] coefficient;
    public byte[] publicExponent;
    /**
     * create sets this to 1, 2, 4 or 8 and findMatchingProfile copies it from a matching entry;
     * apart from that copy nothing in this class reads it.
     */
    public int paddingVersion = 1;
    /**
     * For any algorithm other than 24577, getBlockSize derives the block width from this value as
     * (firstParam + 7) >>> 3, so 113 gives 15 bytes and 193 gives 25. Under 24578 it is also one
     * of the four inputs to rebuildKey.
     */
    public int firstParam;
    /**
     * Together with firstParam, these three feed FieldMath.setComponents in rebuildKey. Their
     * setters ignore negative values.
     */
    public int secondParam;
    public int thirdParam;
    public int fourthParam;
    /**
     * setPadding sets this to the last accepted mode code (24832 to 24842), and it is passed to
     * FieldMath in both buildBlock and tryRecover. 24576 is the value before any setPadding call.
     */
    public int protocolMode = 24576;
    /**
     * Selects between two schemes. 24577 uses the modulus length as block size and the
     * verifyBlockA path; 24578 uses firstParam for block size and the verifyBlockB path, with a
     * modulus kept in step with the params. The initial 24576 matches neither, so buildBlock
     * throws on a first block and tryRecover rejects tags 2 and 3 until the value changes.
     */
    public int algorithm = 24576;
    /**
     * -1 means no lookup has run yet. findMatchingProfile replaces it with a registry key, or with
     * 80 when nothing matches, and create sets it to the requested type. Any value other than -1
     * stops findMatchingProfile from searching again.
     */
    public int profileId = -1;

    /**
     * Returns the input itself, not a copy, when it is empty or its first byte is nonzero.
     * Otherwise it returns a new array without the leading zero bytes: {00, 00, 05, 00} becomes
     * {05, 00}, and an all-zero array becomes zero-length. A null argument throws
     * NullPointerException at bytes.length.
     */
    public static byte[] stripLeadingZeros(byte[] bytes) {
        int index;
        // The loop has an empty body and only advances index to the first nonzero byte or to the
        // end of the array.
        for (index = 0; index < bytes.length && bytes[index] == 0; index++)
            ;
        if (index == 0)
            return bytes;
        // Here index is at least 1, and it equals bytes.length for an all-zero input, so length
        // can be 0 but never negative.
        int length = bytes.length - index;
        byte[] result = new byte[length];
        System.arraycopy(bytes, index, result, 0, length);
        return result;
    }

    /**
     * Turns text into bytes by parsing two-character groups and left-padding with zero bytes up to
     * minLen. minLen is only a lower bound: longer text is never truncated. For two-character text
     * with minLen 4, the result is three zero bytes followed by the one parsed byte; with minLen 0
     * it is just that byte.
     */
    public static byte[] hexToBytes(String text, int minLen) {
        // Odd-length text gets a leading '0' so it splits into whole pairs; five characters become
        // six and yield three bytes.
        if ((text.length() & 1) != 0)
            text = "0" + text;
        int byteLen = text.length() >>> 1;
        byte[] result;
        int index;
        // Padding goes in front so the parsed bytes stay right-aligned. index starts after the
        // padding, and the parse loop fills the array from there to its end.
        if (minLen > byteLen) {
            result = new byte[minLen];
            for (index = 0; index < minLen - byteLen; index++)
                result[index] = 0;
        } else {
            result = new byte[byteLen];
            index = 0;
        }
        int pos = 0;
        while (pos < text.length()) {
            // Each pair is parsed by Base64Codec.parseHexInt and narrowed to a byte by the cast.
            // The array always has room, because index ends at the larger of minLen and byteLen.
            result[index++] = (byte) Base64Codec.parseHexInt(Base64Codec.substringRange(text, pos, pos + 2));
            pos += 2;
        }
        return result;
    }

    /**
     * Builds a tagged block with one or two fields of getBlockSize() bytes each, in the layout
     * tryRecover reads back. A first block for a non-public operation keeps only the header field
     * (length blockSize + 1) and folds one value derived from the payload into the tag. Every
     * other block holds both fields (length 2 * blockSize + 1). Throws CryptoException for a null
     * profile, an empty field, a field longer than blockSize, or an algorithm other than 24577 or
     * 24578 on a first block.
     */
    public static byte[] buildBlock(byte[] header, byte[] payload, RsaKeyProfile profile, boolean isFirstBlock, boolean isPublicOp) throws CryptoException {
        if (profile == null)
            throw new CryptoException(IntFormat.formatTriple2(49, 25, 29));
        // The width comes from the profile's algorithm: modulus.length for 24577, (firstParam + 7)
        // >>> 3 otherwise.
        int blockSize = profile.getBlockSize();
        int headerLen = header.length;
        int payloadLen = payload.length;
        // Both inputs must be 1 to blockSize bytes so each fits right-aligned in its field. An
        // empty header or payload is rejected rather than encoded as a zero field.
        if (headerLen <= 0 || payloadLen <= 0 || headerLen > blockSize || payloadLen > blockSize)
            throw new CryptoException(IntFormat.formatTriple2(74, 13, 82));
        // With blockSize 32, a first non-public block is 33 bytes (tag plus header field). Any
        // other combination gives 65 bytes (tag, header field, payload field).
        int outputLen = ((isFirstBlock && !isPublicOp) ? (blockSize + 1) : ((blockSize << 1) + 1));
        int marker;
        int paddingByte = 0;
        // Only first blocks derive the value that goes into the tag. For other blocks paddingByte
        // stays 0 and the tag is fixed at 4.
        if (isFirstBlock) {
            int alg = profile.algorithm;
            // For 24577 the value is the low bit of the payload's last byte, so it is 0 or 1; an
            // odd last byte such as 0x2B gives 1.
            if (alg == 24577)
                paddingByte = payload[payloadLen - 1] & 1;
            else if (alg == 24578) {
                BigNum b1 = new BigNum();
                BigNum b2 = new BigNum();
                BigNum b3 = new BigNum();
                BigNum.fromBytesRange(header, 0, header.length, b1);
                BigNum.fromBytesRange(payload, 0, payload.length, b2);
                BigNum.fromByteArray(profile.modulus, b3);
                paddingByte = FieldMath.modularPower(b1, b2, b3, profile.protocolMode);
            } else
                throw new CryptoException(IntFormat.formatTriple2(87, 29, 18));
        }
        // leading byte: 4 for a full block, otherwise 2/6 plus the low bit computed above
        if (!isFirstBlock)
            marker = 4;
        else if (!isPublicOp)
            marker = paddingByte + 2;
        else
            marker = paddingByte + 6;
        // The tags produced are 4, 2 + value and 6 + value, which are exactly the tags tryRecover
        // accepts besides 0. Tags 2 and 3 imply a one-field block of blockSize + 1 bytes; tags 4,
        // 6 and 7 imply a two-field block.
        byte[] result = new byte[outputLen];
        result[0] = (byte) marker;
        // The header field occupies indexes 1 to blockSize with the header right-aligned. A new
        // Java array starts zeroed, so every byte before the header is zero. With blockSize 4 and
        // header {AA, BB}, indexes 1 and 2 are zero and the header sits at indexes 3 and 4.
        for (int i = 1; i < blockSize - headerLen; i++)
            result[i] = 0;
        System.arraycopy(header, 0, result, blockSize + 1 - headerLen, headerLen);
        // The payload field is written for every block except a first non-public one, whose array
        // has no room for it. The field spans indexes blockSize + 1 to 2 * blockSize with the
        // payload right-aligned. Continuing the example with a 3-byte payload and tag 4, the
        // 9-byte result is {04, 00, 00, AA, BB, 00, p0, p1, p2}.
        if (!isFirstBlock || isPublicOp) {
            for (int i = 1; i <= blockSize - payloadLen; i++)
                result[blockSize + i] = 0;
            System.arraycopy(payload, 0, result, outputLen - payloadLen, payloadLen);
        }
        return result;
    }

    /**
     * Counts significant bits, treating the first byte as most significant. Leading zero bytes are
     * skipped; the result is 8 bits for each remaining byte after the first, plus the bit length
     * of the first. {00, 01, 80} gives 8 + 1 = 9, and null, empty or all-zero input gives 0.
     */
    public static int bitLength(byte[] data) {
        if (data == null || data.length == 0)
            return 0;
        int idx = 0;
        int len = data.length;
        // The scan stops at the last byte even when it is zero, so data[idx] is always in range
        // and an all-zero array ends with value 0 and bits 0.
        while (idx < len - 1 && data[idx] == 0)
            idx++;
        // Masking to 0..255 makes a negative byte such as 0x80 count as 128 (8 bits); as a
        // negative value it would skip the counting loop entirely.
        int value = data[idx] & 255;
        int bits = ((len - idx - 1) << 3);
        while (value > 0) {
            bits++;
            value >>= 1;
        }
        return bits;
    }

    /**
     * Parses a tagged block at encData[offset..offset+length) into two blockSize-wide fields,
     * writing the first to p[0] and the second to q[0]. Returns false for any length, tag or
     * algorithm it does not accept, and when the FieldMath check fails. It reads the layouts
     * buildBlock writes: tags 4, 6 and 7 carry both fields, while tags 2 and 3 carry only the
     * first and the second is produced by the verifier.
     */
    public static boolean tryRecover(byte[] encData, int offset, int length, RsaKeyProfile profile, byte[][] p, byte[][] q) throws CryptoException {
        // profile is dereferenced before the length check, so a null profile fails even for an
        // empty range.
        int blockSize = profile.getBlockSize();
        if (length < 1)
            return false;
        // the leading tag byte selects the block layout
        int tag = encData[offset];
        // Tag 0 is accepted at any length and yields two zero-length results without any further
        // checks.
        if (tag == 0) {
            q[0] = p[0] = EMPTY_BYTES;
            return true;
        }
        // Two-field form: the length must be odd, and each half must equal blockSize, for example
        // 65 bytes for blockSize 32. A tag 4, 6 or 7 block of even length falls through and is
        // rejected below. The low bit of tags 6 and 7 is not used on this path. The bytes are
        // copied into the arrays already held in p[0] and q[0], so the caller must supply arrays
        // of at least blockSize bytes there.
        if ((tag == 4 || tag == 6 || tag == 7) && ((length & 1) == 1)) {
            if (((length - 1) >>> 1) != blockSize)
                return false;
            System.arraycopy(encData, offset + 1, p[0], 0, blockSize);
            System.arraycopy(encData, offset + blockSize + 1, q[0], 0, blockSize);
            return true;
        }
        // One-field form written by a first non-public block: exactly blockSize bytes must follow
        // the tag. tag - 2, which is 0 or 1, hands the value buildBlock folded into the tag to the
        // verifier. Unlike the two-field path, this path assigns new arrays to p[0] and q[0].
        if (tag == 2 || tag == 3) {
            int avail = length - 1;
            if (avail != blockSize)
                return false;
            // 24577 branch: the modulus is decoded at its own width, then prime1, prime2 and the
            // block are widened by decodeTo to the same word count, so FieldMath works on numbers
            // of equal length. verifyBlockA leaves its output in end, which toBytes writes at
            // blockSize width into q[0], while p[0] gets a copy of the received field.
            if (profile.algorithm == 24577) {
                BigNum modulus = new BigNum();
                BigNum start = new BigNum();
                BigNum end = new BigNum();
                BigNum startDn = new BigNum();
                BigNum endDn = new BigNum();
                decodeTo(profile.modulus, null, modulus);
                decodeTo(profile.prime1, modulus, startDn);
                decodeTo(profile.prime2, modulus, endDn);
                // block is sized avail, which equals blockSize after the check above, so both
                // copies move the same number of bytes.
                byte[] block = new byte[avail];
                System.arraycopy(encData, offset + 1, block, 0, blockSize);
                decodeTo(block, modulus, start);
                boolean ok = FieldMath.verifyBlockA(tag - 2, start, startDn, endDn, modulus, profile.protocolMode, end);
                if (!ok)
                    return false;
                q[0] = FieldMath.toBytes(end, blockSize);
                p[0] = new byte[blockSize];
                System.arraycopy(block, 0, p[0], 0, blockSize);
                return true;
            } else if (profile.algorithm == 24578) {
                BigNum modulus = new BigNum();
                BigNum start = new BigNum();
                BigNum end = new BigNum();
                BigNum startDn = new BigNum();
                BigNum endDn = new BigNum();
                decodeTo(profile.modulus, null, modulus);
                decodeTo(profile.prime1, modulus, startDn);
                decodeTo(profile.prime2, modulus, endDn);
                byte[] block = new byte[blockSize];
                System.arraycopy(encData, offset + 1, block, 0, blockSize);
                decodeTo(block, modulus, start);
                boolean ok = FieldMath.verifyBlockB(tag - 2, start, startDn, endDn, modulus, profile.protocolMode, end);
                if (!ok)
                    return false;
                q[0] = FieldMath.toBytes(end, blockSize);
                p[0] = new byte[blockSize];
                System.arraycopy(block, 0, p[0], 0, blockSize);
                return true;
            }
        }
        // Reached for any other tag, for tags 2 and 3 under an algorithm other than 24577 or
        // 24578, and for tags 4, 6 and 7 with even length.
        return false;
    }

    /**
     * Stores the value without the sign check the other three setters apply. It rebuilds the
     * modulus only under algorithm 24578; under 24577 the value is stored, but neither the modulus
     * nor getBlockSize uses it.
     */
    public void setFirstParam(int firstParam) throws CryptoException {
        this.firstParam = firstParam;
        if (algorithm == 24578)
            rebuildKey();
    }

    /**
     * Recomputes the modulus from the four params via FieldMath.setComponents and stores it in the
     * fewest bytes that hold its bits: a 114-bit result gives (114 + 7) / 8 = 15 bytes. Each
     * setter calls this under 24578, so setting four params in a row rebuilds four times, and only
     * the last modulus reflects all four values.
     */
    public final void rebuildKey() throws CryptoException {
        BigNum result = new BigNum();
        FieldMath.setComponents(result, firstParam, secondParam, thirdParam, fourthParam);
        modulus = FieldMath.toBytes(result, (BigNum.bitLength(result) + 7) / 8);
    }

    /**
     * A negative argument is silently ignored: the old value stays and no rebuild happens.
     */
    public void setSecondParam(int secondParam) throws CryptoException {
        if (secondParam < 0)
            return;
        this.secondParam = secondParam;
        if (algorithm == 24578)
            rebuildKey();
    }

    /**
     * Looks this key up in profiles by comparing modulus, prime1, prime2, exponent1, exponent2 and
     * coefficient, ignoring leading zero bytes; publicExponent is not compared. On the first match
     * it adopts the registry entry wholesale and returns its key. With no match it records 80.
     * Once profileId is not -1 the method returns it at once, so a key changed after the lookup
     * keeps its old id.
     */
    public int findMatchingProfile() {
        if (profileId == -1) {
            IteratorCursor iter = StringTable.keyIterator(profiles);
            while (iter.advance()) {
                Integer key = (Integer) iter.current;
                // This local shadows the profileId field inside the loop. The field is written
                // through this.profileId on a match, and by the plain assignment after the loop,
                // where the local is out of scope.
                int profileId = key;
                RsaKeyProfile candidate = (RsaKeyProfile) profiles.get(key);
                // equalsStripped treats two nulls as equal and a null against a non-null as
                // different, so a match needs the same components present on both sides. If
                // several entries match, whichever the Hashtable iterator yields first wins.
                boolean matches = equalsStripped(candidate.modulus, modulus) && equalsStripped(candidate.prime1, prime1) && equalsStripped(candidate.prime2, prime2) && equalsStripped(candidate.exponent1, exponent1) && equalsStripped(candidate.exponent2, exponent2) && equalsStripped(candidate.coefficient, coefficient);
                if (matches) {
                    // Each non-null array of the entry is cloned in, so later changes to this key
                    // do not alter the shared registry entry. The clones carry the entry's exact
                    // bytes, including any leading zeros the comparison ignored. A null
                    // publicExponent in the entry leaves this key's own value in place.
                    if (candidate.modulus != null)
                        modulus = (byte[]) candidate.modulus.clone();
                    if (candidate.prime1 != null)
                        prime1 = (byte[]) candidate.prime1.clone();
                    if (candidate.prime2 != null)
                        prime2 = (byte[]) candidate.prime2.clone();
                    if (candidate.exponent1 != null)
                        exponent1 = (byte[]) candidate.exponent1.clone();
                    if (candidate.exponent2 != null)
                        exponent2 = (byte[]) candidate.exponent2.clone();
                    if (candidate.coefficient != null)
                        coefficient = (byte[]) candidate.coefficient.clone();
                    if (candidate.publicExponent != null)
                        publicExponent = (byte[]) candidate.publicExponent.clone();
                    // Scalar settings, including algorithm and protocolMode, are copied as well. A
                    // key built with the array constructor therefore takes on the entry's
                    // algorithm and block-size rule.
                    paddingVersion = candidate.paddingVersion;
                    firstParam = candidate.firstParam;
                    secondParam = candidate.secondParam;
                    thirdParam = candidate.thirdParam;
                    fourthParam = candidate.fourthParam;
                    protocolMode = candidate.protocolMode;
                    algorithm = candidate.algorithm;
                    this.profileId = profileId;
                    return profileId;
                }
            }
            // No match: 80 lies outside the types create handles (0 to 32 and 58 to 79), so it
            // cannot collide with a key that create built.
            profileId = 80;
        }
        return profileId;
    }

    /**
     * Maps a mode code to an algorithm and a predefined modulus. 24832 changes neither; 24833 to
     * 24837 select algorithm 24577 and 24838 to 24842 select 24578, each passing its MODE string
     * and this profile to MdMath.applyProfile. protocolMode is stored only after the switch, so an
     * unknown code throws and leaves it unchanged. If applyProfile throws, algorithm has already
     * changed but protocolMode has not.
     */
    public void setPadding(int mode) throws CryptoException {
        switch (mode) {
            // Mode 24832 only records the protocol mode, which is why create pairs it with
            // separate setAlgorithm and modulus steps.
            case 24832:
                break;
            case 24833:
                algorithm = 24577;
                MdMath.applyProfile(false, MODE1_MODULUS, 0, this);
                break;
            case 24834:
                algorithm = 24577;
                MdMath.applyProfile(false, MODE2_MODULUS, 0, this);
                break;
            case 24835:
                algorithm = 24577;
                MdMath.applyProfile(false, MODE3_MODULUS, 0, this);
                break;
            case 24836:
                algorithm = 24577;
                MdMath.applyProfile(false, MODE4_MODULUS, 0, this);
                break;
            case 24837:
                algorithm = 24577;
                MdMath.applyProfile(false, MODE5_MODULUS, 0, this);
                break;
            case 24838:
                algorithm = 24578;
                MdMath.applyProfile(false, MODE6_MODULUS, 0, this);
                break;
            case 24839:
                algorithm = 24578;
                MdMath.applyProfile(false, MODE7_MODULUS, 0, this);
                break;
            case 24840:
                algorithm = 24578;
                MdMath.applyProfile(false, MODE8_MODULUS, 0, this);
                break;
            case 24841:
                algorithm = 24578;
                MdMath.applyProfile(false, MODE9_MODULUS, 0, this);
                break;
            case 24842:
                algorithm = 24578;
                MdMath.applyProfile(false, MODE10_MODULUS, 0, this);
                break;
            default:
                throw new CryptoException(IntFormat.formatTriple2(36, 13, 54));
        }
        protocolMode = mode;
    }

    /**
     * Builds a key from caller-supplied components, each passed through Base64Codec.copyBytes,
     * then looks it up in profiles. Algorithm starts at 24576 and the params at 0, so unless a
     * registry entry matches and supplies them, algorithm stays 24576, which the first-block and
     * tag-2/3 paths reject.
     */
    public RsaKeyProfile(byte[] modulus, byte[] prime1, byte[] prime2, byte[] exponent1, byte[] exponent2, byte[] coefficient, byte[] publicExponent) {
        this.modulus = Base64Codec.copyBytes(modulus);
        this.prime1 = Base64Codec.copyBytes(prime1);
        this.prime2 = Base64Codec.copyBytes(prime2);
        this.exponent1 = Base64Codec.copyBytes(exponent1);
        this.exponent2 = Base64Codec.copyBytes(exponent2);
        this.coefficient = Base64Codec.copyBytes(coefficient);
        this.publicExponent = Base64Codec.copyBytes(publicExponent);
        // The lookup compares the fields just assigned, so it must come after them.
        // findMatchingProfile also stores the id itself, so this assignment writes the same value
        // again.
        profileId = findMatchingProfile();
    }

    /**
     * Stores new modulus bytes and, under algorithm 24578, derives the four params from them with
     * FieldMath.extractComponents, the opposite direction from rebuildKey. Under 24577 only the
     * bytes change. An empty modulus resets all four params to 0 whatever the algorithm.
     */
    public void loadModulus(byte[] modulus) throws CryptoException {
        this.modulus = Base64Codec.copyBytes(modulus);
        if (this.modulus.length == 0) {
            firstParam = 0;
            secondParam = 0;
            thirdParam = 0;
            fourthParam = 0;
        } else if (algorithm == 24578) {
            BigNum value = new BigNum();
            BigNum.fromByteArray(this.modulus, value);
            // One-element arrays act as out parameters. Seeding them with the current values means
            // any param the call leaves untouched keeps its old value.
            int[] a = new int[]{firstParam};
            int[] b = new int[]{secondParam};
            int[] c = new int[]{thirdParam};
            int[] d = new int[]{fourthParam};
            FieldMath.extractComponents(value, a, b, c, d);
            firstParam = a[0];
            secondParam = b[0];
            thirdParam = c[0];
            fourthParam = d[0];
        }
    }

    /**
     * Follows the same rule as setSecondParam: a negative value is ignored, and under 24578 the
     * modulus is rebuilt from all four params.
     */
    public void setFourthParam(int fourthParam) throws CryptoException {
        if (fourthParam < 0)
            return;
        this.fourthParam = fourthParam;
        if (algorithm == 24578)
            rebuildKey();
    }

    /**
     * Block width in bytes, shared by buildBlock and tryRecover. Under 24577 it is the modulus
     * length, leading zero bytes included. Otherwise it rounds firstParam bits up to bytes: 131
     * gives 138 >>> 3 = 17. With the default algorithm 24576 and firstParam 0 it returns 0.
     */
    public int getBlockSize() {
        if (algorithm == 24577)
            return modulus.length;
        else
            return (firstParam + 7) >>> 3;
    }

    /**
     * Plain assignment with no rebuild. In create it precedes the param setters, because they
     * rebuild only when algorithm is already 24578.
     */
    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    /**
     * Compares two byte arrays while ignoring leading zero bytes, so {00, 12, 34} and {12, 34} are
     * equal. The reference check also covers two nulls; a single null makes the arrays unequal.
     */
    public static boolean equalsStripped(byte[] a, byte[] b) {
        if (a == b)
            return true;
        if (a == null || b == null)
            return false;
        return ByteArrayBuilder.contentEquals(stripLeadingZeros(a), stripLeadingZeros(b));
    }

    /**
     * Reads bytes into result with BigNum.fromBytesRange. Given a modulus, it then forces result
     * to the modulus's word count, zeroing any added high words. A value with more words than the
     * modulus has its length cut to modulus.length. tryRecover passes null when decoding the
     * modulus itself, which skips the resizing.
     */
    public static void decodeTo(byte[] bytes, BigNum modulus, BigNum result) throws CryptoException {
        BigNum.fromBytesRange(bytes, 0, bytes.length, result);
        if (modulus == null)
            return;
        for (int i = result.length; i < modulus.length; i++)
            result.words[i] = 0;
        result.length = modulus.length;
    }

    /**
     * Negative values are dropped without a rebuild; otherwise the value is stored and, under
     * 24578, the modulus is recomputed from all four params.
     */
    public void setThirdParam(int thirdParam) throws CryptoException {
        if (thirdParam < 0)
            return;
        this.thirdParam = thirdParam;
        if (algorithm == 24578)
            rebuildKey();
    }

    static {
        // Registers types 0, 1, 2, 3, 4, 7, 10, 12 and 14; the other types create supports are
        // built only on request. The constants above are ready because static initializers run in
        // textual order. If any create call throws, the exception is swallowed and the
        // registrations after it in this try are skipped, leaving a partial table. create uses the
        // no-arg constructor, so building entries never runs findMatchingProfile on the
        // half-filled table.
        try {
            StringTable.putEntry(RsaKeyProfile.profiles, 0, create(0));
            StringTable.putEntry(RsaKeyProfile.profiles, 1, create(1));
            StringTable.putEntry(RsaKeyProfile.profiles, 2, create(2));
            StringTable.putEntry(RsaKeyProfile.profiles, 3, create(3));
            StringTable.putEntry(RsaKeyProfile.profiles, 4, create(4));
            StringTable.putEntry(RsaKeyProfile.profiles, 7, create(7));
            StringTable.putEntry(RsaKeyProfile.profiles, 10, create(10));
            StringTable.putEntry(RsaKeyProfile.profiles, 12, create(12));
            StringTable.putEntry(RsaKeyProfile.profiles, 14, create(14));
        } catch (CryptoException ignored) {
        }
    }

    /**
     * Builds a predefined profile by type number: 0 to 32 in the outer switch and 58 to 79 in the
     * nested one; any other type throws CryptoException. Each case first fixes the algorithm and
     * modulus, then decodes the remaining components, because PRIME1, PRIME2, EXPONENT1 and
     * EXPONENT2 are padded to profile.modulus.length. The profile returns with profileId set to
     * type and is not added to profiles.
     */
    public static RsaKeyProfile create(int type) throws CryptoException {
        RsaKeyProfile profile = new RsaKeyProfile();
        switch (type) {
            // Types 0, 1 and 2 get algorithm 24577 and a MODE modulus from setPadding with codes
            // 24835, 24836 and 24837, so protocolMode ends up as that code.
            case 0: {
                profile.setPadding(24835);
                // This and the following reads of profile.modulus.length need the modulus in
                // place, which here depends on what MdMath.applyProfile left during setPadding. If
                // the modulus is 32 bytes, a two-character string gives 31 zero bytes followed by
                // its parsed byte.
                profile.prime1 = hexToBytes(PROFILE0_PRIME1, profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE0_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE0_COEFFICIENT, 0);
                profile.paddingVersion = 1;
                profile.exponent1 = hexToBytes(PROFILE0_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE0_EXPONENT2, profile.modulus.length);
                // publicExponent is set only in some cases. Types 3, 4, 7, 10, 12, 14, 19, 24, 26,
                // 27, 29, 31 and 58 to 77 leave it null.
                profile.publicExponent = hexToBytes(PROFILE0_PUBLIC_EXPONENT, 0);
                break;
            }
            case 1: {
                profile.setPadding(24836);
                profile.prime1 = hexToBytes(PROFILE1_PRIME1, profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE1_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE1_COEFFICIENT, 0);
                profile.paddingVersion = 1;
                profile.exponent1 = hexToBytes(PROFILE1_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE1_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE1_PUBLIC_EXPONENT, 0);
                break;
            }
            case 2: {
                profile.setPadding(24837);
                profile.prime1 = hexToBytes(PROFILE2_PRIME1, profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE2_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE2_COEFFICIENT, 0);
                profile.paddingVersion = 1;
                profile.exponent1 = hexToBytes(PROFILE2_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE2_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE2_PUBLIC_EXPONENT, 0);
                break;
            }
            case 3: {
                // Types 3 and 4 set algorithm 24577 first and then mode 24832, which leaves the
                // algorithm alone. They then load a modulus of their own through
                // MdMath.applyProfile, and the hexToBytes calls after it rely on that call having
                // set modulus.
                profile.setAlgorithm(24577);
                profile.setPadding(24832);
                MdMath.applyProfile(false, PROFILE3_MODULUS, 0, profile);
                profile.prime1 = hexToBytes(PROFILE3_PRIME1, profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE3_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE3_COEFFICIENT, 0);
                // Type 3 is the only profile with paddingVersion 8.
                profile.paddingVersion = 8;
                profile.exponent1 = hexToBytes(PROFILE3_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE3_EXPONENT2, profile.modulus.length);
                break;
            }
            case 4: {
                profile.setAlgorithm(24577);
                profile.setPadding(24832);
                MdMath.applyProfile(false, PROFILE4_MODULUS, 0, profile);
                profile.prime1 = hexToBytes(PROFILE4_PRIME1, profile.modulus.length);
                // Type 4 takes prime2 and exponent1 from literals. With minLen set to the modulus
                // length they come out as modulus-sized arrays that are zero apart from their last
                // byte.
                profile.prime2 = hexToBytes("01", profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE4_COEFFICIENT, 0);
                profile.paddingVersion = 4;
                profile.exponent1 = hexToBytes("05", profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE4_EXPONENT2, profile.modulus.length);
                break;
            }
            // Types 5 and 6 call setPadding before setAlgorithm, which is harmless because mode
            // 24832 does not touch algorithm. They share one modulus string and differ in the
            // other components and in paddingVersion.
            case 5: {
                profile.setPadding(24832);
                profile.setAlgorithm(24577);
                MdMath.applyProfile(false, PROFILE5_6_MODULUS, 0, profile);
                profile.prime1 = hexToBytes(PROFILE5_PRIME1, profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE5_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE5_COEFFICIENT, 0);
                profile.paddingVersion = 1;
                profile.exponent1 = hexToBytes(PROFILE5_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE5_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE5_PUBLIC_EXPONENT, 0);
                break;
            }
            case 6: {
                profile.setPadding(24832);
                profile.setAlgorithm(24577);
                MdMath.applyProfile(false, PROFILE5_6_MODULUS, 0, profile);
                profile.prime1 = hexToBytes(PROFILE6_PRIME1, profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE6_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE6_COEFFICIENT, 0);
                profile.paddingVersion = 4;
                profile.exponent1 = hexToBytes(PROFILE6_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE6_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE6_PUBLIC_EXPONENT, 0);
                break;
            }
            // Type 7 goes through loadModulus rather than applyProfile. With algorithm 24577
            // already set, loadModulus only stores the bytes and leaves the params at 0.
            case 7: {
                profile.setPadding(24832);
                profile.setAlgorithm(24577);
                profile.loadModulus(hexToBytes(PROFILE7_9_MODULUS, 0));
                profile.prime1 = hexToBytes("00", profile.modulus.length);
                profile.prime2 = hexToBytes("07", profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE7_COEFFICIENT, 0);
                profile.paddingVersion = 1;
                profile.exponent1 = hexToBytes(PROFILE7_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE7_EXPONENT2, profile.modulus.length);
                break;
            }
            // Type 8 follows the type 5 pattern with a modulus string of its own.
            case 8: {
                profile.setPadding(24832);
                profile.setAlgorithm(24577);
                MdMath.applyProfile(false, PROFILE8_MODULUS, 0, profile);
                profile.prime1 = hexToBytes(PROFILE8_PRIME1, profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE8_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE8_COEFFICIENT, 0);
                profile.paddingVersion = 1;
                profile.exponent1 = hexToBytes(PROFILE8_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE8_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE8_PUBLIC_EXPONENT, 0);
                break;
            }
            // Type 9 reuses the type 7 modulus string but loads it through MdMath.applyProfile
            // instead of loadModulus.
            case 9: {
                profile.setPadding(24832);
                profile.setAlgorithm(24577);
                MdMath.applyProfile(false, PROFILE7_9_MODULUS, 0, profile);
                profile.prime1 = hexToBytes(PROFILE9_PRIME1, profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE9_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE9_COEFFICIENT, 0);
                profile.paddingVersion = 1;
                profile.exponent1 = hexToBytes(PROFILE9_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE9_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE9_PUBLIC_EXPONENT, 0);
                break;
            }
            // Types 10, 12 and 14 follow the type 7 pattern: loadModulus with their own modulus
            // string, prime1 all zero, and prime2 zero except for a literal last byte.
            case 10: {
                profile.setPadding(24832);
                profile.setAlgorithm(24577);
                profile.loadModulus(hexToBytes(PROFILE10_MODULUS, 0));
                profile.prime1 = hexToBytes("00", profile.modulus.length);
                profile.prime2 = hexToBytes("03", profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE10_COEFFICIENT, 0);
                profile.paddingVersion = 1;
                profile.exponent1 = hexToBytes(PROFILE10_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE10_EXPONENT2, profile.modulus.length);
                break;
            }
            // Types 11 and 13 rely on setPadding alone for algorithm 24577 and the modulus; codes
            // 24833 and 24834 select MODE1 and MODE2.
            case 11: {
                profile.setPadding(24833);
                profile.prime1 = hexToBytes(PROFILE11_PRIME1, profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE11_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE11_COEFFICIENT, 0);
                profile.paddingVersion = 1;
                profile.exponent1 = hexToBytes(PROFILE11_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE11_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE11_PUBLIC_EXPONENT, 0);
                break;
            }
            case 12: {
                profile.setPadding(24832);
                profile.setAlgorithm(24577);
                profile.loadModulus(hexToBytes(PROFILE12_MODULUS, 0));
                profile.prime1 = hexToBytes("00", profile.modulus.length);
                profile.prime2 = hexToBytes("05", profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE12_COEFFICIENT, 0);
                profile.paddingVersion = 1;
                profile.exponent1 = hexToBytes(PROFILE12_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE12_EXPONENT2, profile.modulus.length);
                break;
            }
            case 13: {
                profile.setPadding(24834);
                profile.prime1 = hexToBytes(PROFILE13_PRIME1, profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE13_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE13_COEFFICIENT, 0);
                profile.paddingVersion = 1;
                profile.exponent1 = hexToBytes(PROFILE13_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE13_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE13_PUBLIC_EXPONENT, 0);
                break;
            }
            case 14: {
                profile.setPadding(24832);
                profile.setAlgorithm(24577);
                profile.loadModulus(hexToBytes(PROFILE14_MODULUS, 0));
                profile.prime1 = hexToBytes("00", profile.modulus.length);
                profile.prime2 = hexToBytes("07", profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE14_COEFFICIENT, 0);
                profile.paddingVersion = 1;
                profile.exponent1 = hexToBytes(PROFILE14_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE14_EXPONENT2, profile.modulus.length);
                break;
            }
            // Types 15 and 16 build an algorithm 24578 key from params 113, 9, 0 and 0.
            // setAlgorithm must come first so each setter triggers rebuildKey; the modulus after
            // setFourthParam is the one used for padding below. getBlockSize gives (113 + 7) >>> 3
            // = 15 bytes.
            case 15: {
                profile.setAlgorithm(24578);
                profile.setPadding(24832);
                profile.setFirstParam(113);
                profile.setSecondParam(9);
                // Setting 0 still rebuilds even though it equals the default, because the setters
                // check only for negative values.
                profile.setThirdParam(0);
                profile.setFourthParam(0);
                profile.prime1 = hexToBytes(PROFILE15_PRIME1, profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE15_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE15_COEFFICIENT, 0);
                profile.paddingVersion = 2;
                profile.exponent1 = hexToBytes(PROFILE15_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE15_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE15_PUBLIC_EXPONENT, 0);
                break;
            }
            case 16: {
                profile.setAlgorithm(24578);
                profile.setPadding(24832);
                profile.setFirstParam(113);
                profile.setSecondParam(9);
                profile.setThirdParam(0);
                profile.setFourthParam(0);
                profile.prime1 = hexToBytes(PROFILE16_PRIME1, profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE16_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE16_COEFFICIENT, 0);
                profile.paddingVersion = 2;
                profile.exponent1 = hexToBytes(PROFILE16_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE16_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE16_PUBLIC_EXPONENT, 0);
                break;
            }
            // Types 17 and 18 use params 131, 2, 3 and 8, which give a block size of (131 + 7) >>>
            // 3 = 17 bytes.
            case 17: {
                profile.setAlgorithm(24578);
                profile.setPadding(24832);
                profile.setFirstParam(131);
                profile.setSecondParam(2);
                profile.setThirdParam(3);
                profile.setFourthParam(8);
                profile.prime1 = hexToBytes(PROFILE17_PRIME1, profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE17_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE17_COEFFICIENT, 0);
                profile.paddingVersion = 2;
                profile.exponent1 = hexToBytes(PROFILE17_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE17_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE17_PUBLIC_EXPONENT, 0);
                break;
            }
            case 18: {
                profile.setAlgorithm(24578);
                profile.setPadding(24832);
                profile.setFirstParam(131);
                profile.setSecondParam(2);
                profile.setThirdParam(3);
                profile.setFourthParam(8);
                profile.prime1 = hexToBytes(PROFILE18_PRIME1, profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE18_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE18_COEFFICIENT, 0);
                profile.paddingVersion = 2;
                profile.exponent1 = hexToBytes(PROFILE18_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE18_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE18_PUBLIC_EXPONENT, 0);
                break;
            }
            // Types 19 to 21 get algorithm 24578 and the MODE6 modulus from setPadding(24838)
            // without calling the param setters. Their block size therefore depends on what
            // MdMath.applyProfile leaves in firstParam.
            case 19: {
                profile.setPadding(24838);
                profile.prime1 = hexToBytes("01", profile.modulus.length);
                profile.prime2 = hexToBytes("01", profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE19_COEFFICIENT, 0);
                profile.paddingVersion = 2;
                profile.exponent1 = hexToBytes(PROFILE19_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE19_EXPONENT2, profile.modulus.length);
                break;
            }
            case 20: {
                profile.setPadding(24838);
                profile.prime1 = hexToBytes(PROFILE20_PRIME1, profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE20_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE20_COEFFICIENT, 0);
                profile.paddingVersion = 2;
                profile.exponent1 = hexToBytes(PROFILE20_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE20_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE20_PUBLIC_EXPONENT, 0);
                break;
            }
            case 21: {
                profile.setPadding(24838);
                profile.prime1 = hexToBytes("01", profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE21_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE21_COEFFICIENT, 0);
                profile.paddingVersion = 2;
                profile.exponent1 = hexToBytes(PROFILE21_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE21_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE21_PUBLIC_EXPONENT, 0);
                break;
            }
            // Types 22 and 23 use params 193, 15, 0 and 0, which give a block size of (193 + 7)
            // >>> 3 = 25 bytes.
            case 22: {
                profile.setAlgorithm(24578);
                profile.setPadding(24832);
                profile.setFirstParam(193);
                profile.setSecondParam(15);
                profile.setThirdParam(0);
                profile.setFourthParam(0);
                profile.prime1 = hexToBytes(PROFILE22_PRIME1, profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE22_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE22_COEFFICIENT, 0);
                profile.paddingVersion = 2;
                profile.exponent1 = hexToBytes(PROFILE22_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE22_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE22_PUBLIC_EXPONENT, 0);
                break;
            }
            case 23: {
                profile.setAlgorithm(24578);
                profile.setPadding(24832);
                profile.setFirstParam(193);
                profile.setSecondParam(15);
                profile.setThirdParam(0);
                profile.setFourthParam(0);
                profile.prime1 = hexToBytes(PROFILE23_PRIME1, profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE23_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE23_COEFFICIENT, 0);
                profile.paddingVersion = 2;
                profile.exponent1 = hexToBytes(PROFILE23_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE23_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE23_PUBLIC_EXPONENT, 0);
                break;
            }
            // Types 24 and 25 use setPadding(24839) and so MODE7. Type 24 has literal primes,
            // paddingVersion 4 and no publicExponent; type 25 has its own prime2, paddingVersion 2
            // and a publicExponent.
            case 24: {
                profile.setPadding(24839);
                profile.prime1 = hexToBytes("00", profile.modulus.length);
                profile.prime2 = hexToBytes("01", profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE24_COEFFICIENT, 0);
                profile.paddingVersion = 4;
                profile.exponent1 = hexToBytes(PROFILE24_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE24_EXPONENT2, profile.modulus.length);
                break;
            }
            case 25: {
                profile.setPadding(24839);
                profile.prime1 = hexToBytes("01", profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE25_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE25_COEFFICIENT, 0);
                profile.paddingVersion = 2;
                profile.exponent1 = hexToBytes(PROFILE25_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE25_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE25_PUBLIC_EXPONENT, 0);
                break;
            }
            // Type 26 uses params 239, 158, 0 and 0, giving a block size of (239 + 7) >>> 3 = 30
            // bytes.
            case 26: {
                profile.setAlgorithm(24578);
                profile.setPadding(24832);
                profile.setFirstParam(239);
                profile.setSecondParam(158);
                profile.setThirdParam(0);
                profile.setFourthParam(0);
                profile.prime1 = hexToBytes("00", profile.modulus.length);
                profile.prime2 = hexToBytes("01", profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE26_COEFFICIENT, 0);
                profile.paddingVersion = 4;
                profile.exponent1 = hexToBytes(PROFILE26_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE26_EXPONENT2, profile.modulus.length);
                break;
            }
            // Types 27 to 32 come in pairs on modes 24840, 24841 and 24842 (MODE8 to MODE10). The
            // first of each pair has literal primes, paddingVersion 4 and no publicExponent. The
            // second has prime1 from a literal, its own prime2, paddingVersion 2 and a
            // publicExponent.
            case 27: {
                profile.setPadding(24840);
                profile.prime1 = hexToBytes("00", profile.modulus.length);
                profile.prime2 = hexToBytes("01", profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE27_COEFFICIENT, 0);
                profile.paddingVersion = 4;
                profile.exponent1 = hexToBytes(PROFILE27_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE27_EXPONENT2, profile.modulus.length);
                break;
            }
            case 28: {
                profile.setPadding(24840);
                profile.prime1 = hexToBytes("01", profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE28_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE28_COEFFICIENT, 0);
                profile.paddingVersion = 2;
                profile.exponent1 = hexToBytes(PROFILE28_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE28_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE28_PUBLIC_EXPONENT, 0);
                break;
            }
            case 29: {
                profile.setPadding(24841);
                profile.prime1 = hexToBytes("00", profile.modulus.length);
                profile.prime2 = hexToBytes("01", profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE29_COEFFICIENT, 0);
                profile.paddingVersion = 4;
                profile.exponent1 = hexToBytes(PROFILE29_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE29_EXPONENT2, profile.modulus.length);
                break;
            }
            case 30: {
                profile.setPadding(24841);
                profile.prime1 = hexToBytes("01", profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE30_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE30_COEFFICIENT, 0);
                profile.paddingVersion = 2;
                profile.exponent1 = hexToBytes(PROFILE30_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE30_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE30_PUBLIC_EXPONENT, 0);
                break;
            }
            case 31: {
                profile.setPadding(24842);
                profile.prime1 = hexToBytes("00", profile.modulus.length);
                profile.prime2 = hexToBytes("01", profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE31_COEFFICIENT, 0);
                profile.paddingVersion = 4;
                profile.exponent1 = hexToBytes(PROFILE31_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE31_EXPONENT2, profile.modulus.length);
                break;
            }
            case 32: {
                profile.setPadding(24842);
                profile.prime1 = hexToBytes("01", profile.modulus.length);
                profile.prime2 = hexToBytes(PROFILE32_PRIME2, profile.modulus.length);
                profile.coefficient = hexToBytes(PROFILE32_COEFFICIENT, 0);
                profile.paddingVersion = 2;
                profile.exponent1 = hexToBytes(PROFILE32_EXPONENT1, profile.modulus.length);
                profile.exponent2 = hexToBytes(PROFILE32_EXPONENT2, profile.modulus.length);
                profile.publicExponent = hexToBytes(PROFILE32_PUBLIC_EXPONENT, 0);
                break;
            }
            // Types 58 to 79 are handled by a nested switch inside default. Types 33 to 57,
            // negative types and types above 79 reach its default and throw.
            default: {
                switch (type) {
                    // All of types 58 to 77 set algorithm 24577 before mode 24832; paddingVersion
                    // is 2 for 58 to 63 and 1 for 64 to 77. Type 58 alone loads its modulus
                    // through loadModulus and takes prime1 from a literal.
                    case 58: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        profile.loadModulus(hexToBytes(PROFILE58_MODULUS, 0));
                        profile.prime1 = hexToBytes("07", profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE58_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE58_COEFFICIENT, 0);
                        profile.paddingVersion = 2;
                        profile.exponent1 = hexToBytes(PROFILE58_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE58_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    // Types 59 and 62 take prime2 from a literal, padded to the modulus length
                    // like the other primes.
                    case 59: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE59_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE59_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes("A6", profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE59_COEFFICIENT, 0);
                        profile.paddingVersion = 2;
                        profile.exponent1 = hexToBytes(PROFILE59_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE59_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    case 60: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE60_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE60_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE60_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE60_COEFFICIENT, 0);
                        profile.paddingVersion = 2;
                        profile.exponent1 = hexToBytes(PROFILE60_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE60_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    case 61: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE61_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE61_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE61_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE61_COEFFICIENT, 0);
                        profile.paddingVersion = 2;
                        profile.exponent1 = hexToBytes(PROFILE61_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE61_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    case 62: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE62_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE62_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes("A6", profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE62_COEFFICIENT, 0);
                        profile.paddingVersion = 2;
                        profile.exponent1 = hexToBytes(PROFILE62_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE62_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    case 63: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE63_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE63_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE63_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE63_COEFFICIENT, 0);
                        profile.paddingVersion = 2;
                        profile.exponent1 = hexToBytes(PROFILE63_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE63_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    // Types 64 to 77 share one pattern: each loads its own modulus string through
                    // MdMath.applyProfile and decodes the remaining components from its own
                    // constants.
                    case 64: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE64_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE64_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE64_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE64_COEFFICIENT, 0);
                        profile.paddingVersion = 1;
                        profile.exponent1 = hexToBytes(PROFILE64_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE64_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    case 65: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE65_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE65_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE65_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE65_COEFFICIENT, 0);
                        profile.paddingVersion = 1;
                        profile.exponent1 = hexToBytes(PROFILE65_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE65_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    case 66: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE66_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE66_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE66_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE66_COEFFICIENT, 0);
                        profile.paddingVersion = 1;
                        profile.exponent1 = hexToBytes(PROFILE66_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE66_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    case 67: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE67_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE67_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE67_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE67_COEFFICIENT, 0);
                        profile.paddingVersion = 1;
                        profile.exponent1 = hexToBytes(PROFILE67_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE67_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    case 68: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE68_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE68_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE68_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE68_COEFFICIENT, 0);
                        profile.paddingVersion = 1;
                        profile.exponent1 = hexToBytes(PROFILE68_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE68_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    case 69: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE69_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE69_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE69_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE69_COEFFICIENT, 0);
                        profile.paddingVersion = 1;
                        profile.exponent1 = hexToBytes(PROFILE69_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE69_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    case 70: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE70_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE70_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE70_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE70_COEFFICIENT, 0);
                        profile.paddingVersion = 1;
                        profile.exponent1 = hexToBytes(PROFILE70_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE70_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    case 71: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE71_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE71_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE71_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE71_COEFFICIENT, 0);
                        profile.paddingVersion = 1;
                        profile.exponent1 = hexToBytes(PROFILE71_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE71_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    case 72: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE72_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE72_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE72_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE72_COEFFICIENT, 0);
                        profile.paddingVersion = 1;
                        profile.exponent1 = hexToBytes(PROFILE72_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE72_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    case 73: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE73_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE73_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE73_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE73_COEFFICIENT, 0);
                        profile.paddingVersion = 1;
                        profile.exponent1 = hexToBytes(PROFILE73_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE73_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    case 74: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE74_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE74_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE74_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE74_COEFFICIENT, 0);
                        profile.paddingVersion = 1;
                        profile.exponent1 = hexToBytes(PROFILE74_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE74_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    case 75: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE75_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE75_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE75_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE75_COEFFICIENT, 0);
                        profile.paddingVersion = 1;
                        profile.exponent1 = hexToBytes(PROFILE75_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE75_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    case 76: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE76_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE76_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE76_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE76_COEFFICIENT, 0);
                        profile.paddingVersion = 1;
                        profile.exponent1 = hexToBytes(PROFILE76_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE76_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    case 77: {
                        profile.setAlgorithm(24577);
                        profile.setPadding(24832);
                        MdMath.applyProfile(false, PROFILE77_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE77_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE77_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE77_COEFFICIENT, 0);
                        profile.paddingVersion = 1;
                        profile.exponent1 = hexToBytes(PROFILE77_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE77_EXPONENT2, profile.modulus.length);
                        break;
                    }
                    // Types 78 and 79 share one modulus string and, unlike types 58 to 77, set a
                    // publicExponent. They differ in their component strings and in paddingVersion
                    // (1 and 4).
                    case 78: {
                        profile.setPadding(24832);
                        profile.setAlgorithm(24577);
                        MdMath.applyProfile(false, PROFILE78_79_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE78_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE78_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE78_COEFFICIENT, 0);
                        profile.paddingVersion = 1;
                        profile.exponent1 = hexToBytes(PROFILE78_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE78_EXPONENT2, profile.modulus.length);
                        profile.publicExponent = hexToBytes(PROFILE78_PUBLIC_EXPONENT, 0);
                        break;
                    }
                    case 79: {
                        profile.setPadding(24832);
                        profile.setAlgorithm(24577);
                        MdMath.applyProfile(false, PROFILE78_79_MODULUS, 0, profile);
                        profile.prime1 = hexToBytes(PROFILE79_PRIME1, profile.modulus.length);
                        profile.prime2 = hexToBytes(PROFILE79_PRIME2, profile.modulus.length);
                        profile.coefficient = hexToBytes(PROFILE79_COEFFICIENT, 0);
                        profile.paddingVersion = 4;
                        profile.exponent1 = hexToBytes(PROFILE79_EXPONENT1, profile.modulus.length);
                        profile.exponent2 = hexToBytes(PROFILE79_EXPONENT2, profile.modulus.length);
                        profile.publicExponent = hexToBytes(PROFILE79_PUBLIC_EXPONENT, 0);
                        break;
                    }
                    default: {
                        // Unsupported type: create throws rather than returning null.
                        throw new CryptoException(IntFormat.formatTriple2(116, 13, 56));
                    }
                }
            }
        }
        // Set last, so the id equals the requested type even though no registry lookup has run.
        // Because it is no longer -1, findMatchingProfile will not search for profiles built here.
        profile.profileId = type;
        return profile;
    }

    /**
     * Leaves every field at its declared default: algorithm and protocolMode 24576, profileId -1,
     * arrays null. create relies on this and fills the fields itself, and no registry lookup
     * happens here.
     */
    public RsaKeyProfile() {
    }
}
