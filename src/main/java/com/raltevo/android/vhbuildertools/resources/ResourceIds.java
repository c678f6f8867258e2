/*
 * Holds only data: public static final int constants with small values from 0 to 82, and public
 * static final int arrays whose values are near 16.8 million or near 2.13 billion. The class has
 * no methods, and nothing here reads or writes its own fields, so every use of them lies in other
 * classes. Those classes read the constants as copied literals and the arrays through shared
 * references. Values repeat among the constants, and many large values recur across arrays, so
 * neither a constant's value nor an element's value identifies a single field. Every array with
 * more than one value lists them in ascending order.
 */
package com.raltevo.android.vhbuildertools.resources;

/**
 * Declared final with no constructor of its own, so Java supplies a public no-argument
 * constructor; an instance carries no state because every field is static. Being final, the class
 * cannot be extended to add or shadow fields.
 */
public final class ResourceIds {
    /**
     * Each int field set from a literal is a compile-time constant, so javac copies its value into
     * every class that uses it; after a value here changes, those classes keep the old number
     * until they are recompiled.
     */
    public static final int resA0 = 12;
    public static final int resA1 = 34;
    /**
     * Names ending in 3 mostly count up one per letter: resA3 to resF3 run 1 to 6, then resH3
     * starts over at 0 and climbs to resX3 = 16, and resY3 jumps to 19.
     */
    public static final int resA3 = 1;
    public static final int resA4 = 9;
    public static final int resA6 = 6;
    public static final int resA7 = 10;
    /**
     * Names ending in 8 form runs as well: resA8 = 22 climbs to resH8 = 29, then resI8 = 31, so 30
     * falls between two adjacent names; later jumps come at resS8 = 42 and resZ8 = 52.
     */
    public static final int resA8 = 22;
    /**
     * resA9 and resB9 hold 81 and 82, the largest values among the int constants; no constant here
     * is negative, so every value lies in the range 0 to 82.
     */
    public static final int resA9 = 81;
    public static final int resB0 = 13;
    public static final int resB1 = 35;
    public static final int resB3 = 2;
    public static final int resB6 = 7;
    public static final int resB7 = 11;
    public static final int resB8 = 23;
    public static final int resB9 = 82;
    public static final int resC0 = 14;
    public static final int resC1 = 36;
    public static final int resC3 = 3;
    /**
     * resC4 to resH4 count 0 to 5 and resI4, resJ4 continue with 6 and 7, but resK4 jumps to 11,
     * so the step after resJ4 is four rather than one.
     */
    public static final int resC4 = 0;
    public static final int resC6 = 8;
    /**
     * resC7 holds 12, the same as resA0. Two names with equal values cannot both label cases in
     * one switch, because duplicate case labels do not compile.
     */
    public static final int resC7 = 12;
    public static final int resC8 = 24;
    public static final int resD0 = 15;
    public static final int resD1 = 37;
    public static final int resD3 = 4;
    public static final int resD4 = 1;
    public static final int resD6 = 9;
    public static final int resD7 = 13;
    public static final int resD8 = 25;
    /**
     * resD9, resE9 and resF9 restart the 9-suffixed names at 0, 1 and 2, far below resA9 and
     * resB9.
     */
    public static final int resD9 = 0;
    public static final int resE0 = 16;
    public static final int resE1 = 39;
    public static final int resE3 = 5;
    public static final int resE4 = 2;
    public static final int resE7 = 14;
    public static final int resE8 = 26;
    public static final int resE9 = 1;
    public static final int resF0 = 17;
    public static final int resF1 = 40;
    /**
     * Several short runs restart at 0 here: resF2, resF5 and resF6 are each 0, and resG2, resG5
     * and resG6 are each 1.
     */
    public static final int resF2 = 0;
    public static final int resF3 = 6;
    public static final int resF4 = 3;
    public static final int resF5 = 0;
    public static final int resF6 = 0;
    public static final int resF7 = 15;
    public static final int resF8 = 27;
    public static final int resF9 = 2;
    /**
     * The single-letter names from resG to resZ count 0 to 19 with no gap, one per letter; further
     * down, resl to rest count 0 to 8 again and resw to resy count 0 to 2.
     */
    public static final int resG = 0;
    public static final int resG0 = 18;
    public static final int resG1 = 41;
    public static final int resG2 = 1;
    public static final int resG4 = 4;
    public static final int resG5 = 1;
    public static final int resG6 = 1;
    public static final int resG7 = 16;
    public static final int resG8 = 28;
    public static final int resH = 1;
    public static final int resH0 = 19;
    public static final int resH3 = 0;
    public static final int resH4 = 5;
    public static final int resH5 = 2;
    public static final int resH6 = 2;
    public static final int resH7 = 17;
    public static final int resH8 = 29;
    public static final int resI = 2;
    public static final int resI0 = 20;
    public static final int resI2 = 0;
    public static final int resI3 = 1;
    public static final int resI4 = 6;
    public static final int resI5 = 3;
    public static final int resI6 = 3;
    public static final int resI7 = 18;
    public static final int resI8 = 31;
    public static final int resJ = 3;
    public static final int resJ0 = 21;
    public static final int resJ2 = 1;
    public static final int resJ3 = 2;
    public static final int resJ4 = 7;
    public static final int resJ5 = 4;
    public static final int resJ6 = 4;
    public static final int resJ7 = 19;
    public static final int resJ8 = 32;
    public static final int resK = 4;
    /**
     * The capital 0-suffixed names climb one per letter from resA0 = 12 to resJ0 = 21, then resK0
     * skips 22 and holds 23.
     */
    public static final int resK0 = 23;
    public static final int resK1 = 0;
    public static final int resK2 = 2;
    public static final int resK3 = 3;
    public static final int resK4 = 11;
    public static final int resK6 = 5;
    public static final int resK7 = 20;
    public static final int resK8 = 33;
    public static final int resL = 5;
    public static final int resL1 = 1;
    public static final int resL2 = 3;
    public static final int resL3 = 4;
    public static final int resL4 = 12;
    /**
     * Names ending in 5 restart at 0 more than once: resL5 and resM5 are 0 and 1, resN5 to resZ5
     * climb 2 to 14, and resa5, resd5, resh5, resl5 and resq5 each start again at 0.
     */
    public static final int resL5 = 0;
    public static final int resL6 = 6;
    public static final int resL7 = 21;
    public static final int resL8 = 34;
    public static final int resM = 6;
    public static final int resM2 = 4;
    public static final int resM3 = 5;
    public static final int resM5 = 1;
    public static final int resM6 = 9;
    public static final int resM7 = 22;
    public static final int resM8 = 35;
    public static final int resN = 7;
    /**
     * resK1, resN1 and resR1 are all 0, and resL1, resO1 and resS1 are all 1. Within the names
     * ending in 1, the same small value recurs, while resA1 to resG1 hold 34 to 41.
     */
    public static final int resN1 = 0;
    public static final int resN2 = 5;
    public static final int resN3 = 6;
    public static final int resN4 = 0;
    public static final int resN5 = 2;
    public static final int resN6 = 10;
    public static final int resN7 = 23;
    public static final int resN8 = 36;
    public static final int resO = 8;
    public static final int resO0 = 3;
    public static final int resO1 = 1;
    public static final int resO2 = 6;
    public static final int resO3 = 7;
    public static final int resO4 = 1;
    public static final int resO5 = 3;
    public static final int resO7 = 24;
    public static final int resO8 = 37;
    public static final int resP = 9;
    public static final int resP1 = 2;
    public static final int resP2 = 7;
    public static final int resP3 = 8;
    public static final int resP4 = 2;
    public static final int resP5 = 4;
    public static final int resP6 = 2;
    public static final int resP7 = 25;
    public static final int resP8 = 38;
    public static final int resQ = 10;
    /**
     * resQ0 and resT0 are both 0, and resO0 and resV0 are both 3. These repeats sit beside resA0
     * to resK0, which hold 12 to 23.
     */
    public static final int resQ0 = 0;
    public static final int resQ2 = 8;
    public static final int resQ3 = 9;
    public static final int resQ4 = 3;
    public static final int resQ5 = 5;
    public static final int resQ6 = 3;
    public static final int resQ7 = 26;
    public static final int resQ8 = 39;
    public static final int resR = 11;
    public static final int resR1 = 0;
    public static final int resR2 = 9;
    public static final int resR3 = 10;
    public static final int resR4 = 4;
    public static final int resR5 = 6;
    public static final int resR6 = 4;
    public static final int resR8 = 40;
    public static final int resS = 12;
    public static final int resS1 = 1;
    public static final int resS2 = 10;
    public static final int resS3 = 11;
    public static final int resS4 = 6;
    public static final int resS5 = 7;
    public static final int resS6 = 5;
    /**
     * resS7 to resZ7 count 0 to 7 and resa7 to resg7 count 3 to 9, so resa7 and resV7 are both 3;
     * resq7 to resz7 count 0 to 9 as well, giving several 7-suffixed names for each of those
     * values.
     */
    public static final int resS7 = 0;
    public static final int resS8 = 42;
    public static final int resT = 13;
    public static final int resT0 = 0;
    public static final int resT1 = 2;
    public static final int resT2 = 11;
    public static final int resT3 = 12;
    public static final int resT4 = 7;
    public static final int resT5 = 8;
    public static final int resT6 = 6;
    public static final int resT7 = 1;
    public static final int resT8 = 43;
    public static final int resU = 14;
    public static final int resU0 = 1;
    public static final int resU1 = 3;
    public static final int resU2 = 12;
    public static final int resU3 = 13;
    public static final int resU4 = 8;
    public static final int resU5 = 9;
    public static final int resU7 = 2;
    public static final int resU8 = 44;
    public static final int resV = 15;
    public static final int resV0 = 3;
    public static final int resV1 = 4;
    /**
     * resU2 is 12 and resV2 jumps to 15 while resV3 is 14, so the 2- and 3-suffixed runs are out
     * of step even for the same letter.
     */
    public static final int resV2 = 15;
    public static final int resV3 = 14;
    public static final int resV4 = 9;
    public static final int resV5 = 10;
    public static final int resV7 = 3;
    public static final int resV8 = 45;
    public static final int resW = 16;
    public static final int resW0 = 4;
    public static final int resW1 = 5;
    public static final int resW2 = 16;
    public static final int resW3 = 15;
    public static final int resW4 = 10;
    public static final int resW5 = 11;
    public static final int resW7 = 4;
    public static final int resW8 = 46;
    public static final int resX = 17;
    public static final int resX0 = 5;
    public static final int resX1 = 6;
    public static final int resX3 = 16;
    public static final int resX5 = 12;
    /**
     * resX6, resY6 and resZ6 start over at 0, 1 and 2, although earlier 6-suffixed names reach 10
     * at resN6.
     */
    public static final int resX6 = 0;
    public static final int resX7 = 5;
    public static final int resX8 = 47;
    public static final int resY = 18;
    public static final int resY0 = 6;
    public static final int resY1 = 7;
    public static final int resY2 = 0;
    public static final int resY3 = 19;
    public static final int resY5 = 13;
    public static final int resY6 = 1;
    public static final int resY7 = 6;
    public static final int resY8 = 48;
    public static final int resZ = 19;
    public static final int resZ0 = 7;
    public static final int resZ1 = 8;
    public static final int resZ3 = 20;
    public static final int resZ5 = 14;
    public static final int resZ6 = 2;
    public static final int resZ7 = 7;
    public static final int resZ8 = 52;
    /**
     * resa0 to resg0 count 20 to 26 in step with the letters, which gives resa0 the same value as
     * resI0 and resb0 the same value as resJ0.
     */
    public static final int resa0 = 20;
    public static final int resa1 = 8;
    public static final int resa2 = 9;
    public static final int resa4 = 21;
    public static final int resa5 = 0;
    public static final int resa6 = 15;
    public static final int resa7 = 3;
    public static final int resa8 = 8;
    public static final int resa9 = 53;
    public static final int resb0 = 21;
    public static final int resb1 = 9;
    public static final int resb2 = 10;
    public static final int resb5 = 1;
    public static final int resb7 = 4;
    public static final int resb8 = 9;
    public static final int resb9 = 54;
    public static final int resc0 = 22;
    public static final int resc1 = 10;
    public static final int resc2 = 11;
    public static final int resc4 = 0;
    public static final int resc7 = 5;
    public static final int resc8 = 10;
    public static final int resc9 = 55;
    public static final int resd0 = 23;
    public static final int resd1 = 11;
    public static final int resd2 = 12;
    public static final int resd3 = 0;
    public static final int resd4 = 1;
    public static final int resd5 = 0;
    public static final int resd7 = 6;
    public static final int resd8 = 12;
    public static final int resd9 = 56;
    public static final int rese0 = 24;
    public static final int rese1 = 12;
    public static final int rese2 = 13;
    public static final int rese3 = 1;
    public static final int rese4 = 2;
    public static final int rese5 = 1;
    public static final int rese7 = 7;
    public static final int rese8 = 14;
    public static final int rese9 = 57;
    public static final int resf0 = 25;
    public static final int resf1 = 13;
    public static final int resf2 = 14;
    public static final int resf3 = 2;
    public static final int resf4 = 3;
    public static final int resf7 = 8;
    public static final int resf9 = 58;
    public static final int resg0 = 26;
    public static final int resg1 = 14;
    public static final int resg2 = 15;
    public static final int resg7 = 9;
    /**
     * resg8 and resi8 are both 0. From resj8 the run climbs 1 to 6, jumps to 11 at resp8, and goes
     * on to resz8 = 21, so resq8 = 12 equals resd8 and ress8 = 14 equals rese8.
     */
    public static final int resg8 = 0;
    public static final int resg9 = 59;
    public static final int resh1 = 15;
    public static final int resh2 = 16;
    public static final int resh4 = 1;
    public static final int resh5 = 0;
    public static final int resh9 = 60;
    public static final int resi1 = 16;
    public static final int resi2 = 17;
    public static final int resi4 = 2;
    public static final int resi5 = 1;
    public static final int resi8 = 0;
    public static final int resi9 = 61;
    public static final int resj1 = 17;
    public static final int resj2 = 18;
    public static final int resj4 = 3;
    public static final int resj5 = 2;
    public static final int resj6 = 0;
    public static final int resj8 = 1;
    public static final int resj9 = 62;
    public static final int resk0 = 0;
    public static final int resk1 = 18;
    public static final int resk2 = 19;
    public static final int resk4 = 4;
    public static final int resk8 = 2;
    public static final int resk9 = 63;
    public static final int resl = 0;
    public static final int resl0 = 1;
    public static final int resl1 = 19;
    public static final int resl2 = 20;
    public static final int resl4 = 5;
    public static final int resl5 = 0;
    public static final int resl8 = 3;
    public static final int resl9 = 64;
    public static final int resm = 1;
    public static final int resm0 = 2;
    public static final int resm1 = 20;
    public static final int resm2 = 21;
    public static final int resm4 = 7;
    public static final int resm5 = 1;
    public static final int resm8 = 4;
    public static final int resm9 = 65;
    public static final int resn = 2;
    public static final int resn1 = 21;
    public static final int resn2 = 22;
    public static final int resn4 = 8;
    public static final int resn5 = 2;
    public static final int resn6 = 0;
    public static final int resn8 = 5;
    public static final int resn9 = 66;
    public static final int reso = 3;
    public static final int reso0 = 0;
    public static final int reso1 = 22;
    public static final int reso2 = 23;
    public static final int reso4 = 9;
    public static final int reso8 = 6;
    public static final int reso9 = 67;
    public static final int resp = 4;
    public static final int resp0 = 1;
    public static final int resp1 = 23;
    public static final int resp4 = 10;
    public static final int resp8 = 11;
    public static final int resp9 = 68;
    public static final int resq = 5;
    public static final int resq0 = 2;
    public static final int resq1 = 24;
    public static final int resq2 = 0;
    /**
     * resq2, resq5, resq6 and resq7 are all 0 while resq0 is 2, so the letter part of a name does
     * not decide its value.
     */
    public static final int resq5 = 0;
    public static final int resq6 = 0;
    public static final int resq7 = 0;
    public static final int resq8 = 12;
    public static final int resq9 = 69;
    public static final int resr = 6;
    public static final int resr0 = 3;
    public static final int resr1 = 25;
    public static final int resr2 = 1;
    public static final int resr4 = 0;
    public static final int resr5 = 1;
    public static final int resr7 = 1;
    public static final int resr8 = 13;
    public static final int resr9 = 70;
    public static final int ress = 7;
    public static final int ress0 = 4;
    public static final int ress1 = 26;
    public static final int ress4 = 1;
    public static final int ress5 = 2;
    public static final int ress7 = 2;
    public static final int ress8 = 14;
    /**
     * ress9 is 73 after resr9 = 70, so 71 and 72 lie between adjacent names; apart from that gap,
     * the 9-suffixed run climbs one per letter from resa9 = 53 to resz9 = 80.
     */
    public static final int ress9 = 73;
    public static final int rest = 8;
    public static final int rest0 = 5;
    public static final int rest1 = 27;
    public static final int rest4 = 2;
    public static final int rest5 = 3;
    public static final int rest7 = 3;
    public static final int rest8 = 15;
    public static final int rest9 = 74;
    public static final int resu0 = 6;
    public static final int resu1 = 28;
    public static final int resu4 = 3;
    public static final int resu5 = 4;
    public static final int resu6 = 0;
    public static final int resu7 = 4;
    public static final int resu8 = 16;
    public static final int resu9 = 75;
    public static final int resv0 = 7;
    public static final int resv1 = 29;
    public static final int resv4 = 4;
    public static final int resv6 = 1;
    public static final int resv7 = 5;
    public static final int resv8 = 17;
    public static final int resv9 = 76;
    public static final int resw = 0;
    public static final int resw0 = 8;
    public static final int resw1 = 30;
    public static final int resw4 = 5;
    public static final int resw6 = 2;
    public static final int resw7 = 6;
    public static final int resw8 = 18;
    public static final int resw9 = 77;
    public static final int resx = 1;
    public static final int resx0 = 9;
    public static final int resx1 = 31;
    public static final int resx4 = 6;
    public static final int resx6 = 3;
    public static final int resx7 = 7;
    public static final int resx8 = 19;
    public static final int resx9 = 78;
    public static final int resy = 2;
    public static final int resy0 = 10;
    public static final int resy1 = 32;
    public static final int resy4 = 7;
    public static final int resy6 = 4;
    public static final int resy7 = 8;
    public static final int resy8 = 20;
    public static final int resy9 = 79;
    public static final int resz0 = 11;
    /**
     * resz1 is 33, one below resA1 = 34. The values go from resa1 = 8 through resz1 and on into
     * resA1 with no break, even though the capital names are declared first.
     */
    public static final int resz1 = 33;
    public static final int resz3 = 0;
    public static final int resz4 = 8;
    public static final int resz6 = 5;
    public static final int resz7 = 9;
    public static final int resz8 = 21;
    public static final int resz9 = 80;
    /**
     * final fixes each array reference, not its contents. Any class that can see one of these
     * arrays can overwrite its elements, and the change is seen by every other user of that array.
     * arra holds 29 values, so its valid indices run 0 to 28.
     */
    public static final int[] arra = {2130968667, 2130968674, 2130968675, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130969002, 2130969036, 2130969038, 2130969080, 2130969250, 2130969258, 2130969269, 2130969270, 2130969274, 2130969296, 2130969337, 2130969496, 2130969660, 2130969748, 2130969769, 2130969770, 2130969967, 2130969971, 2130970133, 2130970147};
    /**
     * arrb holds one value; 16842931 also opens arrz2, arrt3 and arrc6, so the same value sits at
     * index 0 in four arrays.
     */
    public static final int[] arrb = {16842931};
    /**
     * arrc's single value 16843071 also appears in arrN0, arru2, arrv2, arrx2, arrh8 and arrH9, at
     * a different index in most of them.
     */
    public static final int[] arrc = {16843071};
    /**
     * arrd has length 0, so a loop over it runs zero times and reading any index throws
     * ArrayIndexOutOfBoundsException. arrz below is empty too, but it is a separate object, so
     * arrd == arrz is false.
     */
    public static final int[] arrd = new int[0];
    /**
     * arre reuses arra's first two values and its last one, 2130970147, but at different
     * positions: 2130970147 is index 5 here and index 28 in arra.
     */
    public static final int[] arre = {2130968667, 2130968674, 2130968863, 2130969250, 2130969971, 2130970147};
    public static final int[] arrf = {2130969119, 2130969309};
    public static final int[] arrg = {16842994, 2130968763, 2130968766, 2130969484, 2130969485, 2130969656, 2130969884, 2130969895};
    /**
     * arrh and arrj7 list the same six values in the same order. They are still two distinct
     * arrays: Arrays.equals(arrh, arrj7) is true, arrh == arrj7 is false, and a write to one does
     * not change the other.
     */
    public static final int[] arrh = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] arri = {16842960, 16843161};
    public static final int[] arrj = {16843161, 16843849, 16843850, 16843851};
    /**
     * arrk mixes values near 16.8 million with values near 2.13 billion. Because its values are
     * ascending, the smaller ones come first, here at indices 0 to 2, and the larger ones start at
     * index 3.
     */
    public static final int[] arrk = {16842964, 16843919, 16844096, 2130969080, 2130969120, 2130969473, 2130969474, 2130969475, 2130969954};
    /**
     * arru holds four values, so only indices 0 to 3 are valid; any index of 4 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] arru = {2130969944, 2130969945, 2130969950, 2130969951};
    public static final int[] arrv = {2130969465, 2130969466, 2130969467};
    /**
     * Like arrd, arrz has no elements, so code that reads its index 0 throws rather than getting a
     * default value.
     */
    public static final int[] arrz = new int[0];
    public static final int[] arrA = {16843033, 2130969930, 2130970130, 2130970131};
    public static final int[] arrB = {16843074, 2130970124, 2130970125, 2130970126};
    public static final int[] arrC = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * arrD has 22 values: 16842804 at index 0, 2130968660 to 2130968664 at indices 1 to 5, then
     * 2130969055 upward with 2130969059 absent. As a result, 2130969060 sits at index 10, not the
     * 11 that subtracting a base would give.
     */
    public static final int[] arrD = {16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130969055, 2130969056, 2130969057, 2130969058, 2130969060, 2130969061, 2130969062, 2130969063, 2130969084, 2130969160, 2130969206, 2130969216, 2130969372, 2130969477, 2130970029, 2130970088};
    /**
     * arrE is among the longest arrays. Its run from 2130968578 skips 2130968591, so 2130968592
     * sits at index 15 rather than 16; inserting a value keeps the ascending order only if it is
     * placed by value, and doing so shifts every later index by one.
     */
    public static final int[] arrE = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968616, 2130968620, 2130968621, 2130968622, 2130968623, 2130968658, 2130968727, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968768, 2130968769, 2130968807, 2130968818, 2130968877, 2130968878, 2130968879, 2130968881, 2130968882, 2130968883, 2130968884, 2130968909, 2130968911, 2130968934, 2130968968, 2130969026, 2130969031, 2130969032, 2130969043, 2130969048, 2130969068, 2130969069, 2130969073, 2130969074, 2130969077, 2130969269, 2130969290, 2130969480, 2130969481, 2130969482, 2130969483, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969704, 2130969705, 2130969706, 2130969747, 2130969749, 2130969780, 2130969783, 2130969784, 2130969785, 2130969817, 2130969827, 2130969829, 2130969830, 2130969915, 2130969916, 2130969987, 2130970052, 2130970054, 2130970055, 2130970056, 2130970058, 2130970059, 2130970060, 2130970061, 2130970073, 2130970075, 2130970159, 2130970160, 2130970162, 2130970163, 2130970222, 2130970241, 2130970242, 2130970243, 2130970244, 2130970245, 2130970246, 2130970247, 2130970248, 2130970249, 2130970250};
    public static final int[] arrF = {2130968656, 2130968668, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130969271, 2130969272, 2130969371, 2130969579, 2130969584, 2130969671, 2130969673, 2130970220, 2130970221};
    public static final int[] arrh0 = {16843065, 2130969255, 2130969298, 2130969308, 2130969599, 2130969871, 2130969873, 2130970172, 2130970175, 2130970182};
    public static final int[] arri0 = {2130968618, 2130968676, 2130969080, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969259, 2130969594, 2130969659, 2130969696, 2130969698, 2130969699, 2130969795};
    public static final int[] arrj0 = {16843072, 2130968940, 2130969331, 2130969836, 2130969844};
    /**
     * arrn0 opens with 16843039, 16843040 and 16843840, the same three values that open arrO6, and
     * both arrays hold 2130968676 and 2130968711 at indices 3 and 4.
     */
    public static final int[] arrn0 = {16843039, 16843040, 16843840, 2130968676, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968717, 2130968718, 2130968719, 2130968720, 2130969228, 2130969526, 2130969527, 2130969528, 2130969696, 2130969698, 2130969699, 2130969703, 2130969836, 2130969844, 2130969870};
    public static final int[] arrL0 = {2130968630};
    public static final int[] arrM0 = {2130969777, 2130969868};
    /**
     * arrN0 and arrE6 share 2130968958, 2130968959, 2130968961, 2130968962 and 2130968964. arrE6
     * also holds 2130968960 and 2130968963, which arrN0 lacks, so the shared values sit at
     * different indices in the two arrays.
     */
    public static final int[] arrN0 = {16843071, 16843072, 2130968780, 2130968781, 2130968782, 2130968784, 2130968785, 2130968786, 2130968958, 2130968959, 2130968961, 2130968962, 2130968964};
    public static final int[] arrP0 = {2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798};
    public static final int[] arrR0 = {16843016, 2130968804, 2130968805, 2130968806};
    public static final int[] arrS0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968810, 2130968811, 2130968815, 2130968816, 2130968819, 2130968820, 2130968821, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968834, 2130968835, 2130968836, 2130968838, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130969101, 2130969256, 2130969276, 2130969281, 2130969799, 2130969836, 2130969844, 2130969879, 2130970076, 2130970094};
    public static final int[] arrH1 = {2130968809, 2130968830, 2130968831, 2130968832, 2130969831, 2130969896, 2130969898};
    public static final int[] arrI1 = {2130969300, 2130969303, 2130969307};
    public static final int[] arrJ1 = {2130968852, 2130968855};
    public static final int[] arrM1 = {2130968853, 2130969557, 2130969832};
    public static final int[] arrQ1 = {2130968868, 2130968869, 2130968870, 2130968966, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969137, 2130969219, 2130969583, 2130969809, 2130969811, 2130969955, 2130970133, 2130970135, 2130970136, 2130970143, 2130970146, 2130970158};
    public static final int[] arrp2 = {2130969387, 2130969388};
    public static final int[] arrs2 = {16843173, 16843551, 16844359, 2130968631, 2130969362};
    public static final int[] arrt2 = {16843015, 2130968760, 2130968770, 2130968771};
    /**
     * arru2, arrv2, arrx2 and arrr3 share long runs but differ in detail. arrx2 adds 16843189 and
     * 16843190 after 16843072, so 16843551 is index 13 here and index 15 in arrx2.
     */
    public static final int[] arru2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968639, 2130968706, 2130968707, 2130968708, 2130968800, 2130968947, 2130968948, 2130969054, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969244, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969436, 2130969437, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969451, 2130969470, 2130969650, 2130969651, 2130969714, 2130969739, 2130969745, 2130969772, 2130969773, 2130969774, 2130970185, 2130970188, 2130970190, 2130970227};
    /**
     * arrv2 holds 2130969379 and 2130969463, which arru2 does not, and lacks arru2's 16843551 to
     * 16843560. An index into one of these arrays therefore does not carry over to the other.
     */
    public static final int[] arrv2 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968706, 2130968707, 2130968708, 2130968800, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968944, 2130968947, 2130968948, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969244, 2130969379, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969436, 2130969437, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969451, 2130969463, 2130969470};
    public static final int[] arrw2 = {2130968950, 2130969744};
    /**
     * arrx2 omits 2130969407 and 2130969430, which arru2 lists, so its positions drift further
     * from arru2's after each of those points.
     */
    public static final int[] arrx2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968639, 2130968706, 2130968707, 2130968708, 2130968800, 2130968943, 2130968947, 2130968948, 2130969024, 2130969054, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969244, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969431, 2130969432, 2130969433, 2130969434, 2130969436, 2130969437, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969451, 2130969470, 2130969650, 2130969651, 2130969714, 2130969739, 2130969745, 2130969774, 2130969942, 2130970188, 2130970190};
    public static final int[] arry2 = {2130969361, 2130969953};
    public static final int[] arrz2 = {16842931, 2130969383, 2130969384, 2130969386, 2130969435, 2130969449, 2130969450};
    public static final int[] arrA2 = {2130968655, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969003, 2130969004, 2130969005, 2130969596};
    public static final int[] arrB2 = {2130968653, 2130968654, 2130968700, 2130968876, 2130969059, 2130969227, 2130969914, 2130970104};
    /**
     * arrC2 holds only 2130969080. That value also appears in arra, arrk, arri0, arrD2, arrH2,
     * arrG3, arrK5, arrc6, arrr6 and arrW6.
     */
    public static final int[] arrC2 = {2130969080};
    public static final int[] arrD2 = {2130968867, 2130969080, 2130969130, 2130969131, 2130969256, 2130969879, 2130969888};
    public static final int[] arrE2 = {2130968709, 2130968710};
    public static final int[] arrH2 = {16842766, 2130968676, 2130968677, 2130968725, 2130969080, 2130969101, 2130969148, 2130969149, 2130969256, 2130969273, 2130969581, 2130969765, 2130969799, 2130969836, 2130969844, 2130969879, 2130970210};
    /**
     * arrX2 matches the first element of arrE2: both start with 2130968709, and arrE2 adds
     * 2130968710 at index 1.
     */
    public static final int[] arrX2 = {2130968709};
    public static final int[] arrZ2 = {2130969348, 2130969478};
    public static final int[] arra3 = {2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214};
    public static final int[] arrb3 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969205, 2130969215, 2130969216, 2130969217, 2130970197};
    public static final int[] arrc3 = {16843017, 16843264, 2130969221};
    /**
     * arrh3 is arrg3 without its middle value 16842960, so 16842961 is index 2 in arrg3 and index
     * 1 in arrh3.
     */
    public static final int[] arrg3 = {16842755, 16842960, 16842961};
    public static final int[] arrh3 = {16842755, 16842961};
    public static final int[] arri3 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] arrj3 = {16843173, 16844052};
    public static final int[] arrk3 = {2130968633, 2130968722, 2130968753, 2130968967, 2130968991, 2130969291, 2130969292, 2130969293, 2130969294, 2130969694, 2130969802, 2130969803, 2130969804, 2130970229};
    public static final int[] arrl3 = {2130969526, 2130969527, 2130969528, 2130969696, 2130969698, 2130969699, 2130969701, 2130969703};
    /**
     * arrm3 keeps 16843552 and 16843553, which arrn3 and arrp3 skip, and it holds 2130970185
     * before 2130970188; its 19 values all come before those arrays' 2130970230 range.
     */
    public static final int[] arrm3 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968995, 2130969225, 2130969650, 2130969652, 2130970185, 2130970188, 2130970190};
    /**
     * arrn3 and arrp3 each hold 21 values and agree through index 15. After that, arrn3 runs
     * 2130970232 to 2130970238, while arrp3 adds 2130970230 and drops 2130970238, so 2130970232 is
     * index 16 here and index 17 in arrp3.
     */
    public static final int[] arrn3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968995, 2130969225, 2130969650, 2130969652, 2130970188, 2130970190, 2130970232, 2130970233, 2130970234, 2130970237, 2130970238};
    public static final int[] arro3 = {2130968995, 2130969054, 2130969225, 2130969359, 2130969652, 2130969714, 2130969718, 2130969720, 2130969721, 2130969722, 2130969899, 2130970188};
    public static final int[] arrp3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968995, 2130969225, 2130969650, 2130969652, 2130970188, 2130970190, 2130970230, 2130970232, 2130970233, 2130970234, 2130970237};
    public static final int[] arrq3 = {2130969225, 2130969652, 2130969653, 2130969654, 2130969675, 2130969677, 2130969678, 2130970193, 2130970194, 2130970195, 2130970224, 2130970225, 2130970226};
    /**
     * arrr3 repeats most of arrv2's long run but leaves out 2130969423 and ends with 2130969580,
     * 2130969588, 2130969598 and 2130969603, so positions differ between the two arrays.
     */
    public static final int[] arrr3 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968706, 2130968707, 2130968708, 2130968800, 2130968947, 2130968948, 2130969244, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969436, 2130969437, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969451, 2130969470, 2130969580, 2130969588, 2130969598, 2130969603};
    public static final int[] arrs3 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969038, 2130969046, 2130969591, 2130969877};
    public static final int[] arrt3 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] arru3 = {2130969295, 2130969301, 2130970181};
    public static final int[] arrv3 = {16843436, 16843437};
    public static final int[] arrw3 = {2130968669, 2130968670, 2130968671, 2130968672, 2130968676};
    public static final int[] arrx3 = {2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534};
    public static final int[] arry3 = {16843296, 16843916, 2130969067, 2130969891, 2130969892, 2130969893, 2130969894};
    public static final int[] arrG3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968676, 2130968677, 2130968976, 2130969080, 2130969274, 2130969277, 2130969278, 2130969279, 2130969282, 2130969283, 2130969799, 2130969836, 2130969844, 2130969958, 2130969959, 2130970153};
    public static final int[] arrb4 = {16842766, 2130968808, 2130969831, 2130969898};
    public static final int[] arrg4 = {16843277, 2130968676, 2130969007, 2130969008, 2130969009, 2130969010, 2130969666, 2130969782, 2130970251, 2130970252, 2130970253};
    public static final int[] arrq4 = {16843191, 16843192, 16843193, 16843194, 2130969329, 2130969341, 2130969342, 2130969349, 2130969350, 2130969355};
    public static final int[] arrB4 = {16843237, 2130968783, 2130968810, 2130968812, 2130968813, 2130968814, 2130968815, 2130969799, 2130969836, 2130969844, 2130969947, 2130969958, 2130969959};
    public static final int[] arrM4 = {16843015, 2130968760, 2130968762, 2130968764, 2130968765, 2130968770, 2130968799, 2130968817, 2130969104, 2130969112, 2130970212};
    public static final int[] arrX4 = {2130969948, 2130969949};
    public static final int[] arrY4 = {2130969039, 2130969044, 2130969045, 2130969047, 2130969373};
    public static final int[] arrZ4 = {2130968770, 2130970212};
    /**
     * arrc5 is exactly the pair 2130969836, 2130969844. That pair also appears side by side in
     * arrj0, arrn0, arrS0, arrH2, arrG3, arrB4, arrb6, arrc6, arrE6, arrO6, arrW6 and arrh8.
     */
    public static final int[] arrc5 = {2130969836, 2130969844};
    public static final int[] arrf5 = {2130970109, 2130970110, 2130970111, 2130970112, 2130970176, 2130970177, 2130970178};
    public static final int[] arrg5 = {16843958, 16844159, 2130969477};
    /**
     * arrg5 and arrk5 differ only in index 0; both have 16844159 at index 1 and 2130969477 at
     * index 2.
     */
    public static final int[] arrk5 = {16842804, 16844159, 2130969477};
    public static final int[] arro5 = {2130968676, 2130968854, 2130969360};
    public static final int[] arrp5 = {2130969497, 2130969499, 2130969659, 2130969968, 2130970134};
    /**
     * arrv5's first five values all appear in arrw5, but its sixth, 16843232, does not, because
     * arrw5 goes from 16843231 straight to 16843233.
     */
    public static final int[] arrv5 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] arrw5 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968632, 2130968951, 2130969282, 2130969283, 2130969672, 2130969872, 2130970165};
    public static final int[] arrx5 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969764, 2130969960};
    public static final int[] arry5 = {2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609};
    public static final int[] arrz5 = {2130968636, 2130968639, 2130969054, 2130969649, 2130969651, 2130969714, 2130969772, 2130969773, 2130969774, 2130970188};
    public static final int[] arrA5 = {2130969676, 2130969679};
    public static final int[] arrB5 = {2130968649, 2130968992, 2130969379, 2130969610, 2130969650, 2130969881};
    public static final int[] arrC5 = {2130969012, 2130969380};
    public static final int[] arrD5 = {2130970026, 2130970027, 2130970028};
    public static final int[] arrE5 = {16843093, 16843097, 16843173, 2130969525, 2130969836};
    public static final int[] arrK5 = {2130968614, 2130968676, 2130969080, 2130969327, 2130969328, 2130969333, 2130969334, 2130969338, 2130969339, 2130969340, 2130969352, 2130969353, 2130969354, 2130969355, 2130969370, 2130969593};
    public static final int[] arrb6 = {2130969249, 2130969336, 2130969595, 2130969696, 2130969701, 2130969703, 2130969836, 2130969844};
    public static final int[] arrc6 = {16842931, 16842964, 16842973, 16843039, 2130968730, 2130969044, 2130969045, 2130969065, 2130969080, 2130969249, 2130969328, 2130969330, 2130969332, 2130969333, 2130969334, 2130969335, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969351, 2130969353, 2130969355, 2130969356, 2130969593, 2130969836, 2130969844, 2130969961, 2130969962, 2130969963, 2130969964, 2130970167};
    public static final int[] arrd6 = {2130968850, 2130970025};
    public static final int[] arre6 = {2130968657, 2130969050, 2130969051, 2130969052, 2130969476, 2130969576, 2130969586, 2130969655, 2130969664, 2130969681, 2130969801, 2130969925, 2130969926, 2130969927, 2130969928, 2130969929, 2130970168, 2130970169, 2130970170};
    public static final int[] arrf6 = {16843126, 16843465, 2130969693};
    public static final int[] arrg6 = {2130969943};
    public static final int[] arrh6 = {16842972, 16843551, 2130969423, 2130969650, 2130970227};
    public static final int[] arri6 = {2130969557};
    public static final int[] arrk6 = {2130969600, 2130970219};
    public static final int[] arrl6 = {2130969695, 2130969702};
    public static final int[] arrm6 = {16842948, 16842987, 16842993, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969381, 2130969796, 2130969913, 2130969931};
    public static final int[] arro6 = {2130969315};
    public static final int[] arrp6 = {2130968716};
    public static final int[] arrr6 = {16842804, 16843087, 16843088, 2130968676, 2130969016, 2130969018, 2130969080, 2130969220, 2130969257, 2130969659, 2130969958, 2130969959, 2130970132};
    public static final int[] arrs6 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968637, 2130968638, 2130968659, 2130968666, 2130968676, 2130968856, 2130968939, 2130969017, 2130969229, 2130969249, 2130969257, 2130969285, 2130969378, 2130969775, 2130969776, 2130969813, 2130969814, 2130969816, 2130969965, 2130969979, 2130970211, 2130970228};
    public static final int[] arrt6 = {2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981};
    public static final int[] arrE6 = {2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969836, 2130969844, 2130969958, 2130969959};
    public static final int[] arrO6 = {16843039, 16843040, 16843840, 2130968676, 2130968711, 2130968970, 2130969836, 2130969844};
    public static final int[] arrU6 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969245, 2130969246, 2130969363, 2130969367, 2130969601, 2130970105, 2130970107, 2130970108, 2130970113, 2130970114, 2130970115, 2130970119, 2130970120, 2130970121, 2130970122, 2130970123, 2130970127, 2130970128, 2130970129, 2130970172, 2130970173, 2130970174, 2130970179, 2130970180, 2130970181};
    public static final int[] arrV6 = {2130969909, 2130969910, 2130969911};
    public static final int[] arrW6 = {16843039, 2130968612, 2130968642, 2130968673, 2130968676, 2130968677, 2130969080, 2130969577, 2130969836, 2130969844};
    public static final int[] arrh7 = {16842930, 16843126, 16843131, 16843362, 2130969748};
    public static final int[] arri7 = {16842960, 2130968949};
    public static final int[] arrj7 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * arrk7's single value 16843161 is also the first value of arrj and the last of arri, so it
     * sits at index 0 here, index 0 in arrj and index 1 in arri.
     */
    public static final int[] arrk7 = {16843161};
    public static final int[] arrl7 = {2130969019};
    public static final int[] arrm7 = {16843044, 16843045, 16843074, 2130969883, 2130969924, 2130969983, 2130969984, 2130969988, 2130970116, 2130970117, 2130970118, 2130970171, 2130970183, 2130970184};
    public static final int[] arrn7 = {2130970212};
    public static final int[] arro7 = {16842754, 16842994, 16843087};
    /**
     * arrp7 counts up from 2130969991 but skips 2130970013 and 2130970016, so its 27 values span
     * 29 numbers, and 2130970014 is index 22, not 23.
     */
    public static final int[] arrp7 = {2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970014, 2130970015, 2130970017, 2130970018, 2130970019};
    public static final int[] arrR7 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969206, 2130969216, 2130970029, 2130970088};
    public static final int[] arrf8 = {2130970082};
    /**
     * arrh8 is among the longest arrays. Its first 11 values are all below 16843700, and the rest
     * are larger, ending with 2130970207.
     */
    public static final int[] arrh8 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 16843104, 16843296, 16843364, 16843618, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968749, 2130968750, 2130968751, 2130968752, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968993, 2130968994, 2130969035, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969114, 2130969115, 2130969121, 2130969156, 2130969204, 2130969222, 2130969251, 2130969252, 2130969253, 2130969254, 2130969263, 2130969264, 2130969265, 2130969266, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969741, 2130969742, 2130969743, 2130969761, 2130969762, 2130969763, 2130969836, 2130969844, 2130969935, 2130969936, 2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969976, 2130969977, 2130969978, 2130970207};
    public static final int[] arrC9 = {16842804, 2130969099, 2130969100};
    /**
     * arrG9 and arra share the run 2130968952 to 2130968957 and the values 2130969496, 2130969748,
     * 2130969967 and 2130970133. The run starts at index 5 here and at index 3 in arra.
     */
    public static final int[] arrG9 = {16842927, 16843072, 2130968761, 2130968865, 2130968866, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130969496, 2130969498, 2130969578, 2130969593, 2130969657, 2130969658, 2130969748, 2130969967, 2130969969, 2130969970, 2130970133, 2130970137, 2130970138, 2130970139, 2130970140, 2130970141, 2130970142, 2130970144, 2130970145};
    public static final int[] arrH9 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968676, 2130969878};
    /**
     * Every value in arrI9, the run 16843552 to 16843560 followed by 16843770, 16843840 and
     * 2130970185, also appears in arrm3, one index further along there.
     */
    public static final int[] arrI9 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970185};
    public static final int[] arrJ9 = {16842960, 2130968665, 2130968945, 2130968946, 2130969071, 2130969380, 2130969647, 2130969714, 2130969932, 2130970187, 2130970189};
    public static final int[] arrK9 = {2130968949, 2130969791, 2130969792, 2130969793, 2130969794};
    public static final int[] arrL9 = {16842752, 16842970, 2130969697, 2130969700, 2130970103};
    public static final int[] arrM9 = {16842964, 2130968676, 2130968677};
    public static final int[] arrN9 = {16842948};
    /**
     * arrO9 holds 16842960, 16842994 and 16842995; 16842960 is also the first value of arri, arri7
     * and arrJ9.
     */
    public static final int[] arrO9 = {16842960, 16842994, 16842995};
}
