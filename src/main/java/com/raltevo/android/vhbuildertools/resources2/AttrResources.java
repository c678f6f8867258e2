/*
 * Holds fixed int arrays and int constants naming positions in them, each constant called after
 * its array and the index it holds. The constants are compile-time values, so Java inlines them
 * into code that reads them. Each array lists its values in ascending order; inserting a value
 * shifts every later position, so the matching index constants must change with it. Some arrays
 * repeat others: eighthAttrs equals ninthAttrs, fourteenthAttrs equals fifteenthAttrs, and
 * sixthAttrs is the first four entries of fifthAttrs.
 */
package com.raltevo.android.vhbuildertools.resources2;

// Index constants give positions within the attribute arrays declared below.
public final class AttrResources {
  /**
   * fifthAttrsIndex0 to 4 cover all five entries of fifthAttrs; index 2 picks 2130969102.
   */
  public static final int fifthAttrsIndex2 = 2;
  /**
   * eleventhAttrs has four entries and only positions 2 and 3 are named; index 3 gives its last
   * value, 2130969588.
   */
  public static final int eleventhAttrsIndex3 = 3;
  public static final int fifthAttrsIndex3 = 3;
  public static final int fifthAttrsIndex4 = 4;
  /**
   * thirteenthAttrs has seven entries; indices 1 to 6 are named, so index 6 gives the last,
   * 2130970209.
   */
  public static final int thirteenthAttrsIndex1 = 1;
  /**
   * Since sixthAttrs repeats fifthAttrs' first four values, sixthAttrsIndexN and fifthAttrsIndexN
   * read the same value for N from 0 to 3.
   */
  public static final int sixthAttrsIndex0 = 0;
  public static final int thirteenthAttrsIndex2 = 2;
  public static final int sixthAttrsIndex1 = 1;
  public static final int thirteenthAttrsIndex3 = 3;
  public static final int sixthAttrsIndex2 = 2;
  public static final int thirteenthAttrsIndex4 = 4;
  public static final int sixthAttrsIndex3 = 3;
  public static final int thirteenthAttrsIndex5 = 5;
  public static final int thirteenthAttrsIndex6 = 6;
  /**
   * seventhAttrsIndex0 to 35 span all 36 entries, e.g. index 3 gives 16842994, also found at index
   * 0 of thirteenthAttrs.
   */
  public static final int seventhAttrsIndex0 = 0;
  public static final int seventhAttrsIndex1 = 1;
  /**
   * fourteenthAttrsIndex0 to 9 span its ten entries; index 5 gives 2130969034.
   */
  public static final int fourteenthAttrsIndex0 = 0;
  public static final int seventhAttrsIndex2 = 2;
  public static final int fourteenthAttrsIndex1 = 1;
  public static final int seventhAttrsIndex3 = 3;
  public static final int fourteenthAttrsIndex2 = 2;
  public static final int seventhAttrsIndex4 = 4;
  public static final int fourteenthAttrsIndex3 = 3;
  public static final int seventhAttrsIndex5 = 5;
  public static final int fourteenthAttrsIndex4 = 4;
  public static final int seventhAttrsIndex6 = 6;
  public static final int fourteenthAttrsIndex5 = 5;
  public static final int seventhAttrsIndex7 = 7;
  public static final int fourteenthAttrsIndex6 = 6;
  public static final int seventhAttrsIndex8 = 8;
  public static final int fourteenthAttrsIndex7 = 7;
  public static final int seventhAttrsIndex9 = 9;
  public static final int fourteenthAttrsIndex8 = 8;
  public static final int seventhAttrsIndex10 = 10;
  public static final int fourteenthAttrsIndex9 = 9;
  public static final int seventhAttrsIndex11 = 11;
  public static final int seventhAttrsIndex12 = 12;
  /**
   * Each fifteenthAttrsIndexN reads the same value as fourteenthAttrsIndexN, as the two arrays
   * match.
   */
  public static final int fifteenthAttrsIndex0 = 0;
  public static final int seventhAttrsIndex13 = 13;
  public static final int fifteenthAttrsIndex1 = 1;
  public static final int seventhAttrsIndex14 = 14;
  public static final int fifteenthAttrsIndex2 = 2;
  public static final int seventhAttrsIndex15 = 15;
  public static final int fifteenthAttrsIndex3 = 3;
  public static final int seventhAttrsIndex16 = 16;
  public static final int fifteenthAttrsIndex4 = 4;
  public static final int seventhAttrsIndex17 = 17;
  public static final int fifteenthAttrsIndex5 = 5;
  public static final int seventhAttrsIndex18 = 18;
  public static final int fifteenthAttrsIndex6 = 6;
  /**
   * secondAttrs values reappear in fourteenthAttrs at positions 0, 1, 2, 5, 6 and 7, so
   * secondAttrsIndex3 and fourteenthAttrsIndex5 both read 2130969034.
   */
  public static final int secondAttrsIndex0 = 0;
  public static final int seventhAttrsIndex19 = 19;
  public static final int fifteenthAttrsIndex7 = 7;
  public static final int secondAttrsIndex1 = 1;
  public static final int seventhAttrsIndex20 = 20;
  public static final int fifteenthAttrsIndex8 = 8;
  public static final int secondAttrsIndex2 = 2;
  public static final int seventhAttrsIndex21 = 21;
  public static final int fifteenthAttrsIndex9 = 9;
  public static final int secondAttrsIndex3 = 3;
  public static final int seventhAttrsIndex22 = 22;
  public static final int secondAttrsIndex4 = 4;
  public static final int seventhAttrsIndex23 = 23;
  public static final int secondAttrsIndex5 = 5;
  public static final int seventhAttrsIndex24 = 24;
  public static final int seventhAttrsIndex25 = 25;
  /**
   * thirdAttrsIndex0 to 11 cover all twelve entries; index 6 gives 2130969027 and index 11 gives
   * 2130969750.
   */
  public static final int thirdAttrsIndex0 = 0;
  public static final int seventhAttrsIndex26 = 26;
  public static final int thirdAttrsIndex1 = 1;
  public static final int seventhAttrsIndex27 = 27;
  public static final int thirdAttrsIndex2 = 2;
  public static final int seventhAttrsIndex28 = 28;
  public static final int thirdAttrsIndex3 = 3;
  public static final int seventhAttrsIndex29 = 29;
  public static final int thirdAttrsIndex4 = 4;
  public static final int seventhAttrsIndex30 = 30;
  public static final int thirdAttrsIndex5 = 5;
  public static final int seventhAttrsIndex31 = 31;
  public static final int thirdAttrsIndex6 = 6;
  public static final int seventhAttrsIndex32 = 32;
  public static final int thirdAttrsIndex7 = 7;
  public static final int seventhAttrsIndex33 = 33;
  public static final int thirdAttrsIndex8 = 8;
  public static final int seventhAttrsIndex34 = 34;
  public static final int thirdAttrsIndex9 = 9;
  public static final int seventhAttrsIndex35 = 35;
  public static final int thirdAttrsIndex10 = 10;
  public static final int thirdAttrsIndex11 = 11;
  /**
   * fourthAttrs has one entry, 2130970213, the same value fifthAttrsIndex4 reads from fifthAttrs.
   */
  public static final int fourthAttrsIndex0 = 0;
  /**
   * tenthAttrs has three entries and only positions 1 and 2 are named; index 1 gives 2130969310
   * and index 2 gives 2130969683.
   */
  public static final int tenthAttrsIndex1 = 1;
  public static final int tenthAttrsIndex2 = 2;
  public static final int fifthAttrsIndex0 = 0;
  public static final int fifthAttrsIndex1 = 1;
  /**
   * Reads 2130969580, the third of eleventhAttrs' four values.
   */
  public static final int eleventhAttrsIndex2 = 2;
  /**
   * Neither of firstAttrs' two values appears in any other array here.
   */
  public static final int[] firstAttrs = {
      16843534,
      2130969829
  };
  /**
   * Six entries; the first three also open fourteenthAttrs and fifteenthAttrs.
   */
  public static final int[] secondAttrs = {
      16843247,
      16843248,
      16843249,
      2130969034,
      2130969981,
      2130969982
  };
  /**
   * Twelve entries; the first six are the consecutive values 16843250 to 16843255.
   */
  public static final int[] thirdAttrs = {
      16843250,
      16843251,
      16843252,
      16843253,
      16843254,
      16843255,
      2130969027,
      2130969028,
      2130969029,
      2130969033,
      2130969663,
      2130969750
  };
  /**
   * A one-entry array whose value also ends fifthAttrs.
   */
  public static final int[] fourthAttrs = {
      2130970213
  };
  /**
   * Five entries; dropping the last gives the values of sixthAttrs.
   */
  public static final int[] fifthAttrs = {
      16842930,
      16843256,
      2130969102,
      2130969103,
      2130970213
  };
  /**
   * Same first four values as fifthAttrs, without 2130970213.
   */
  public static final int[] sixthAttrs = {
      16842930,
      16843256,
      2130969102,
      2130969103
  };
  /**
   * Largest array here at 36 entries; an added entry would move every later seventhAttrsIndex
   * constant.
   */
  public static final int[] seventhAttrs = {
      16842754,
      16842765,
      16842766,
      16842994,
      16843233,
      16843238,
      16843240,
      16843241,
      16843242,
      16843243,
      16843244,
      16843245,
      16843246,
      16843491,
      16844124,
      16844129,
      2130968626,
      2130968628,
      2130969020,
      2130969023,
      2130969086,
      2130969088,
      2130969224,
      2130969274,
      2130969280,
      2130969323,
      2130969358,
      2130969378,
      2130969682,
      2130969724,
      2130969828,
      2130969869,
      2130969897,
      2130969980,
      2130970133,
      2130970239
  };
  /**
   * A separate array object from ninthAttrs, so changing an element of one leaves the other as it
   * was.
   */
  public static final int[] eighthAttrs = {
      16842994,
      16843049,
      16843050,
      2130968627
  };
  public static final int[] ninthAttrs = {
      16842994,
      16843049,
      16843050,
      2130968627
  };
  /**
   * Three entries, of which positions 1 and 2 have index constants.
   */
  public static final int[] tenthAttrs = {
      16843239,
      2130969310,
      2130969683
  };
  public static final int[] eleventhAttrs = {
      16843039,
      16843040,
      2130969580,
      2130969588
  };
  /**
   * Seventeen entries, including the ten consecutive values 2130969751 to 2130969760.
   */
  public static final int[] twelfthAttrs = {
      2130968802,
      2130969030,
      2130969070,
      2130969076,
      2130969751,
      2130969752,
      2130969753,
      2130969754,
      2130969755,
      2130969756,
      2130969757,
      2130969758,
      2130969759,
      2130969760,
      2130969826,
      2130969985,
      2130969986
  };
  /**
   * Seven entries, opening with 16842994, the value at seventhAttrs index 3.
   */
  public static final int[] thirteenthAttrs = {
      16842994,
      16843062,
      2130968619,
      2130969597,
      2130969825,
      2130969882,
      2130970209
  };
  /**
   * Ten entries: secondAttrs' six values plus 16843627, 16843628, 2130969989 and 2130969990 in
   * their sorted places.
   */
  public static final int[] fourteenthAttrs = {
      16843247,
      16843248,
      16843249,
      16843627,
      16843628,
      2130969034,
      2130969981,
      2130969982,
      2130969989,
      2130969990
  };
  /**
   * A separate array holding the same ten values as fourteenthAttrs.
   */
  public static final int[] fifteenthAttrs = {
      16843247,
      16843248,
      16843249,
      16843627,
      16843628,
      2130969034,
      2130969981,
      2130969982,
      2130969989,
      2130969990
  };
}
