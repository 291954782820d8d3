/*
 * Holds only shared constants and no methods: named int values and named int arrays, all public
 * static final and read directly by other classes. The int fields hold small values from 0 to 64,
 * and many names share a value, so a value alone cannot tell two names apart. Every array as shown
 * lists distinct values in strictly ascending order, and many arrays reuse values from one another
 * or repeat one another outright. The int fields are compile-time constants, while each array is
 * created once when the class is initialized.
 */
package resource.ids;

/**
 * Integer constants and resource attribute ID arrays.
 */
public final class ResourceIds {

  /**
   * ID_A0 through ID_Z0 climb by exactly one per letter from 9 to 34, so ID_C0 is 9 + 2 = 11.
   * Because each field is a compile-time constant, javac copies its value into every class that
   * reads it, so after a value changes those classes must be recompiled or they keep the old
   * number.
   */
  public static final int ID_A0 = 9;

  /**
   * ID_A1 through ID_T1 climb by one from 3 to 22. The value 3 is also held by ID_A6, ID_F3,
   * ID_G4, ID_H, ID_Z, ID_q0 and others, so equality with 3 does not identify this name.
   */
  public static final int ID_A1 = 3;

  /**
   * Equals 9, the same value as ID_A0, ID_G1, ID_L3, ID_S4 and ID_N, among others, so a switch
   * cannot use both ID_A3 and ID_L3 as case labels.
   */
  public static final int ID_A3 = 9;

  /**
   * ID_A6 through ID_H6 run from 3 to 10; the run then skips 11 (ID_I6 is 12) and skips 13 (ID_J6
   * is 14).
   */
  public static final int ID_A6 = 3;

  /**
   * ID_A7 through ID_P7 run 39 to 54, continuing directly from ID_z7 at 38, so the lowercase and
   * uppercase names ending in 7 form one unbroken count from 13 to 54.
   */
  public static final int ID_A7 = 39;

  public static final int ID_B0 = 10;

  public static final int ID_B1 = 4;

  public static final int ID_B6 = 4;

  public static final int ID_B7 = 40;

  public static final int ID_C0 = 11;

  public static final int ID_C1 = 5;

  /**
   * ID_C3 through ID_L3 count 0 to 9; a second run restarts at 0 with ID_N3, so ID_C3 and ID_N3
   * are equal.
   */
  public static final int ID_C3 = 0;

  public static final int ID_C5 = 0;

  public static final int ID_C6 = 5;

  public static final int ID_C7 = 41;

  public static final int ID_D0 = 12;

  public static final int ID_D1 = 6;

  public static final int ID_D3 = 1;

  /**
   * ID_D4 through ID_H4 count 0 to 4, and a separate run ID_J4 through ID_W4 restarts at 0 and
   * reaches 13, so ID_D4 and ID_J4 hold the same value.
   */
  public static final int ID_D4 = 0;

  public static final int ID_D5 = 1;

  public static final int ID_D6 = 6;

  public static final int ID_D7 = 42;

  /**
   * The names with no digit form runs that each start at 0: ID_E to ID_P give 0 to 11, ID_T and
   * ID_U give 0 and 1, ID_W to ID_Z give 0 to 3, and the lowercase ID_l to ID_s and ID_v to ID_x
   * repeat the pattern. For example ID_P is 0 + 11 = 11, since P is eleven letters after E.
   */
  public static final int ID_E = 0;

  public static final int ID_E0 = 13;

  public static final int ID_E1 = 7;

  public static final int ID_E3 = 2;

  public static final int ID_E4 = 1;

  public static final int ID_E5 = 2;

  public static final int ID_E6 = 7;

  public static final int ID_E7 = 43;

  public static final int ID_F = 1;

  public static final int ID_F0 = 14;

  public static final int ID_F1 = 8;

  public static final int ID_F3 = 3;

  public static final int ID_F4 = 2;

  public static final int ID_F5 = 3;

  public static final int ID_F6 = 8;

  public static final int ID_F7 = 44;

  public static final int ID_G = 2;

  public static final int ID_G0 = 15;

  public static final int ID_G1 = 9;

  public static final int ID_G3 = 4;

  public static final int ID_G4 = 3;

  public static final int ID_G5 = 4;

  public static final int ID_G6 = 9;

  public static final int ID_G7 = 45;

  public static final int ID_H = 3;

  public static final int ID_H0 = 16;

  public static final int ID_H1 = 10;

  public static final int ID_H3 = 5;

  public static final int ID_H4 = 4;

  public static final int ID_H5 = 5;

  public static final int ID_H6 = 10;

  public static final int ID_H7 = 46;

  public static final int ID_I = 4;

  public static final int ID_I0 = 17;

  public static final int ID_I1 = 11;

  public static final int ID_I3 = 6;

  public static final int ID_I5 = 6;

  public static final int ID_I6 = 12;

  public static final int ID_I7 = 47;

  public static final int ID_J = 5;

  public static final int ID_J0 = 18;

  public static final int ID_J1 = 12;

  public static final int ID_J3 = 7;

  /**
   * Restarts the names ending in 4 at 0, so this run overlaps ID_D4 to ID_H4 at every value from 0
   * to 4.
   */
  public static final int ID_J4 = 0;

  public static final int ID_J5 = 7;

  /**
   * Holds 14 rather than 13 because the uppercase run from ID_A6 skips both 11 and 13; those two
   * values appear instead under ID_Y6, ID_h6 (11) and ID_j6 (13).
   */
  public static final int ID_J6 = 14;

  public static final int ID_J7 = 48;

  public static final int ID_K = 6;

  public static final int ID_K0 = 19;

  public static final int ID_K1 = 13;

  public static final int ID_K3 = 8;

  public static final int ID_K4 = 1;

  public static final int ID_K7 = 49;

  public static final int ID_L = 7;

  public static final int ID_L0 = 20;

  public static final int ID_L1 = 14;

  public static final int ID_L3 = 9;

  public static final int ID_L4 = 2;

  public static final int ID_L6 = 0;

  public static final int ID_L7 = 50;

  public static final int ID_M = 8;

  public static final int ID_M0 = 21;

  public static final int ID_M1 = 15;

  public static final int ID_M4 = 3;

  public static final int ID_M7 = 51;

  public static final int ID_N = 9;

  public static final int ID_N0 = 22;

  public static final int ID_N1 = 16;

  /**
   * ID_N2 through ID_Q2 run 0 to 3; other runs of names ending in 2 restart at 0 with ID_T2, ID_V2
   * (up to ID_Z2 at 4), ID_k2, ID_o2, ID_q2 and ID_v2.
   */
  public static final int ID_N2 = 0;

  public static final int ID_N3 = 0;

  public static final int ID_N4 = 4;

  /**
   * ID_N6 through ID_Z6 count 0 to 12, and ID_a6 does not continue at 13 but restarts at 4,
   * running up to ID_v6 at 25, so ID_R6 and ID_a6 are both 4.
   */
  public static final int ID_N6 = 0;

  public static final int ID_N7 = 52;

  public static final int ID_O = 10;

  public static final int ID_O0 = 23;

  public static final int ID_O1 = 17;

  public static final int ID_O2 = 1;

  public static final int ID_O3 = 1;

  public static final int ID_O4 = 5;

  public static final int ID_O6 = 1;

  public static final int ID_O7 = 53;

  public static final int ID_P = 11;

  public static final int ID_P0 = 24;

  public static final int ID_P1 = 18;

  public static final int ID_P2 = 2;

  public static final int ID_P3 = 2;

  public static final int ID_P4 = 6;

  public static final int ID_P6 = 2;

  public static final int ID_P7 = 54;

  public static final int ID_Q0 = 25;

  public static final int ID_Q1 = 19;

  public static final int ID_Q2 = 3;

  public static final int ID_Q3 = 3;

  public static final int ID_Q4 = 7;

  public static final int ID_Q6 = 3;

  /**
   * Jumps to 57 after ID_P7 at 54, and the run continues by one up to ID_X7 at 64; no name ending
   * in 7 holds 55 or 56.
   */
  public static final int ID_Q7 = 57;

  public static final int ID_R0 = 26;

  public static final int ID_R1 = 20;

  public static final int ID_R3 = 4;

  public static final int ID_R4 = 8;

  public static final int ID_R6 = 4;

  public static final int ID_R7 = 58;

  public static final int ID_S0 = 27;

  public static final int ID_S1 = 21;

  public static final int ID_S3 = 5;

  public static final int ID_S4 = 9;

  /**
   * ID_S5 to ID_U5 give 0 to 2 and ID_W5 to ID_Z5 give 0 to 3, overlapping the earlier ID_C5 to
   * ID_J5 run of 0 to 7, so ID_C5, ID_S5 and ID_W5 all equal 0.
   */
  public static final int ID_S5 = 0;

  public static final int ID_S6 = 5;

  public static final int ID_S7 = 59;

  public static final int ID_T = 0;

  public static final int ID_T0 = 28;

  public static final int ID_T1 = 22;

  public static final int ID_T2 = 0;

  public static final int ID_T3 = 6;

  public static final int ID_T4 = 10;

  public static final int ID_T5 = 1;

  public static final int ID_T6 = 6;

  public static final int ID_T7 = 60;

  public static final int ID_U = 1;

  public static final int ID_U0 = 29;

  /**
   * ID_U3 and ID_V3 resume at 10 and 11 after ID_T3 at 6, so this run from ID_N3 leaves out 7, 8
   * and 9, which ID_J3, ID_K3 and ID_L3 hold in the earlier run.
   */
  public static final int ID_U3 = 10;

  public static final int ID_U4 = 11;

  public static final int ID_U5 = 2;

  public static final int ID_U6 = 7;

  public static final int ID_U7 = 61;

  public static final int ID_V0 = 30;

  /**
   * ID_V1 and ID_W1 restart at 0 and 1 instead of continuing from ID_T1 at 22.
   */
  public static final int ID_V1 = 0;

  public static final int ID_V2 = 0;

  public static final int ID_V3 = 11;

  public static final int ID_V4 = 12;

  public static final int ID_V6 = 8;

  public static final int ID_V7 = 62;

  public static final int ID_W = 0;

  public static final int ID_W0 = 31;

  public static final int ID_W1 = 1;

  public static final int ID_W2 = 1;

  public static final int ID_W4 = 13;

  public static final int ID_W5 = 0;

  public static final int ID_W6 = 9;

  public static final int ID_W7 = 63;

  public static final int ID_X = 1;

  public static final int ID_X0 = 32;

  public static final int ID_X2 = 2;

  public static final int ID_X3 = 0;

  public static final int ID_X5 = 1;

  public static final int ID_X6 = 10;

  public static final int ID_X7 = 64;

  public static final int ID_Y = 2;

  public static final int ID_Y0 = 33;

  public static final int ID_Y2 = 3;

  public static final int ID_Y3 = 1;

  public static final int ID_Y5 = 2;

  public static final int ID_Y6 = 11;

  public static final int ID_Z = 3;

  public static final int ID_Z0 = 34;

  public static final int ID_Z2 = 4;

  public static final int ID_Z5 = 3;

  public static final int ID_Z6 = 12;

  /**
   * Equals 0 and so stands outside the sequence of names ending in 7, which otherwise runs from 13
   * to 64.
   */
  public static final int ID_Z7 = 0;

  /**
   * ID_a0 through ID_n0 run 4 to 17; a later run goes ID_s0 0, ID_t0 1, then ID_u0 3 through ID_z0
   * 8, skipping 2, so ID_q0 and ID_u0 are both 3.
   */
  public static final int ID_a0 = 4;

  /**
   * ID_a1 to ID_c1 give 35, 36 and 37, then ID_d1 follows at 39, skipping 38; ID_d1 to ID_f1 equal
   * ID_A7 to ID_C7 at 39, 40 and 41.
   */
  public static final int ID_a1 = 35;

  public static final int ID_a3 = 5;

  public static final int ID_a6 = 4;

  /**
   * Starts the a7 to z7 run at 13, so each value is 13 plus the letter's place after a, for
   * example ID_m7 = 13 + 12 = 25.
   */
  public static final int ID_a7 = 13;

  /**
   * ID_a8 and ID_b8 are the only names ending in 8, with values 1 and 2.
   */
  public static final int ID_a8 = 1;

  public static final int ID_b0 = 5;

  public static final int ID_b1 = 36;

  public static final int ID_b3 = 6;

  /**
   * The lowercase names ending in 4 come in short runs that each restart at 0: b4 and c4, e4 and
   * f4, h4 to j4, l4 to n4, and q4 to s4.
   */
  public static final int ID_b4 = 0;

  public static final int ID_b6 = 5;

  public static final int ID_b7 = 14;

  public static final int ID_b8 = 2;

  public static final int ID_c0 = 6;

  public static final int ID_c1 = 37;

  public static final int ID_c3 = 7;

  public static final int ID_c4 = 1;

  public static final int ID_c6 = 6;

  public static final int ID_c7 = 15;

  public static final int ID_d0 = 7;

  public static final int ID_d1 = 39;

  public static final int ID_d3 = 8;

  public static final int ID_d6 = 7;

  public static final int ID_d7 = 16;

  public static final int ID_e0 = 8;

  public static final int ID_e1 = 40;

  public static final int ID_e3 = 9;

  public static final int ID_e4 = 0;

  public static final int ID_e6 = 8;

  public static final int ID_e7 = 17;

  public static final int ID_f0 = 9;

  public static final int ID_f1 = 41;

  public static final int ID_f3 = 10;

  public static final int ID_f4 = 1;

  /**
   * ID_f5 and ID_l5 each hold 0 on their own, and ID_o5 to ID_x5 form a run from 0 to 9.
   */
  public static final int ID_f5 = 0;

  public static final int ID_f6 = 9;

  public static final int ID_f7 = 18;

  public static final int ID_g0 = 10;

  public static final int ID_g3 = 11;

  public static final int ID_g6 = 10;

  public static final int ID_g7 = 19;

  public static final int ID_h0 = 11;

  /**
   * ID_h1 to ID_n1 count 0 to 6; shorter runs restart at 0 with ID_q1, ID_t1 and ID_x1.
   */
  public static final int ID_h1 = 0;

  public static final int ID_h3 = 12;

  public static final int ID_h4 = 0;

  public static final int ID_h6 = 11;

  public static final int ID_h7 = 20;

  public static final int ID_i0 = 12;

  public static final int ID_i1 = 1;

  public static final int ID_i3 = 13;

  public static final int ID_i4 = 1;

  public static final int ID_i6 = 12;

  public static final int ID_i7 = 21;

  public static final int ID_j0 = 13;

  public static final int ID_j1 = 2;

  public static final int ID_j3 = 14;

  public static final int ID_j4 = 2;

  public static final int ID_j6 = 13;

  public static final int ID_j7 = 22;

  public static final int ID_k0 = 14;

  public static final int ID_k1 = 3;

  public static final int ID_k2 = 0;

  public static final int ID_k3 = 15;

  public static final int ID_k6 = 14;

  public static final int ID_k7 = 23;

  /**
   * Shares 0 with ID_E, ID_T, ID_W and ID_v, each of which starts its own run of names with no
   * digit.
   */
  public static final int ID_l = 0;

  public static final int ID_l0 = 15;

  public static final int ID_l1 = 4;

  public static final int ID_l2 = 1;

  public static final int ID_l3 = 16;

  public static final int ID_l4 = 0;

  public static final int ID_l5 = 0;

  public static final int ID_l6 = 15;

  public static final int ID_l7 = 24;

  public static final int ID_m = 1;

  public static final int ID_m0 = 16;

  public static final int ID_m1 = 5;

  /**
   * Jumps from ID_l3 at 16 to 19, so 17 and 18 are not used in the a3 to n3 run; ID_n3 follows at
   * 20.
   */
  public static final int ID_m3 = 19;

  public static final int ID_m4 = 1;

  public static final int ID_m6 = 16;

  public static final int ID_m7 = 25;

  public static final int ID_n = 2;

  public static final int ID_n0 = 17;

  public static final int ID_n1 = 6;

  public static final int ID_n3 = 20;

  public static final int ID_n4 = 2;

  public static final int ID_n6 = 17;

  public static final int ID_n7 = 26;

  public static final int ID_o = 3;

  public static final int ID_o2 = 0;

  public static final int ID_o5 = 0;

  public static final int ID_o6 = 18;

  public static final int ID_o7 = 27;

  public static final int ID_p = 4;

  public static final int ID_p3 = 0;

  public static final int ID_p5 = 1;

  public static final int ID_p6 = 19;

  public static final int ID_p7 = 28;

  public static final int ID_q = 5;

  public static final int ID_q0 = 3;

  public static final int ID_q1 = 0;

  public static final int ID_q2 = 0;

  public static final int ID_q3 = 1;

  public static final int ID_q4 = 0;

  public static final int ID_q5 = 2;

  public static final int ID_q6 = 20;

  public static final int ID_q7 = 29;

  public static final int ID_r = 6;

  public static final int ID_r1 = 1;

  public static final int ID_r2 = 1;

  public static final int ID_r3 = 2;

  public static final int ID_r4 = 1;

  public static final int ID_r5 = 3;

  public static final int ID_r6 = 21;

  public static final int ID_r7 = 30;

  public static final int ID_s = 7;

  public static final int ID_s0 = 0;

  public static final int ID_s4 = 2;

  public static final int ID_s5 = 4;

  public static final int ID_s6 = 22;

  public static final int ID_s7 = 31;

  public static final int ID_t0 = 1;

  public static final int ID_t1 = 0;

  /**
   * ID_t3 to ID_w3 give 1 to 4, then ID_x3 jumps to 6, skipping 5, and the run ends at ID_z3 with
   * 8.
   */
  public static final int ID_t3 = 1;

  public static final int ID_t5 = 5;

  public static final int ID_t6 = 23;

  public static final int ID_t7 = 32;

  public static final int ID_u0 = 3;

  public static final int ID_u1 = 1;

  public static final int ID_u3 = 2;

  public static final int ID_u5 = 6;

  public static final int ID_u6 = 24;

  public static final int ID_u7 = 33;

  public static final int ID_v = 0;

  public static final int ID_v0 = 4;

  public static final int ID_v1 = 2;

  public static final int ID_v2 = 0;

  public static final int ID_v3 = 3;

  public static final int ID_v5 = 7;

  public static final int ID_v6 = 25;

  public static final int ID_v7 = 34;

  public static final int ID_w = 1;

  public static final int ID_w0 = 5;

  public static final int ID_w2 = 1;

  public static final int ID_w3 = 4;

  public static final int ID_w5 = 8;

  public static final int ID_w7 = 35;

  public static final int ID_x = 2;

  public static final int ID_x0 = 6;

  public static final int ID_x1 = 0;

  public static final int ID_x2 = 2;

  public static final int ID_x3 = 6;

  public static final int ID_x5 = 9;

  /**
   * ID_x6 to ID_z6 restart at 0 after ID_v6 at 25, so ID_x6 equals ID_L6 and ID_N6.
   */
  public static final int ID_x6 = 0;

  public static final int ID_x7 = 36;

  public static final int ID_y0 = 7;

  public static final int ID_y1 = 1;

  public static final int ID_y3 = 7;

  public static final int ID_y6 = 1;

  public static final int ID_y7 = 37;

  public static final int ID_z0 = 8;

  public static final int ID_z1 = 2;

  public static final int ID_z3 = 8;

  public static final int ID_z6 = 2;

  /**
   * Ends the lowercase run at 38, one below ID_A7.
   */
  public static final int ID_z7 = 38;

  /** BEGIN ATTRS */

  public static final int[] ATTRS_a = new int[] {
			2130968640,
			2130968647,
			2130968648,
			2130968846,
			2130968847,
			2130968848,
			2130968849,
			2130968850,
			2130968851,
			2130968889,
			2130968906,
			2130968907,
			2130968938,
			2130969042,
			2130969049,
			2130969055,
			2130969056,
			2130969060,
			2130969080,
			2130969101,
			2130969224,
			2130969343,
			2130969395,
			2130969402,
			2130969403,
			2130969587,
			2130969591,
			2130969718,
			2130969731
  };

  /**
   * The final modifier fixes only the reference; elements of this and every other array can still
   * be assigned, and since all readers share the one instance, any write would be seen everywhere.
   * Its single value, 16842931, also opens ATTRS_e2, ATTRS_J2 and ATTRS_Y4.
   */
  public static final int[] ATTRS_b = new int[] {
			16842931
  };

  /**
   * Single element, so 0 is the only valid index; its value 16843071 also appears in ATTRS_p0,
   * ATTRS_Z1, ATTRS_a2, ATTRS_c2, ATTRS_M6 and ATTRS_d8.
   */
  public static final int[] ATTRS_c = new int[] {
			16843071
  };

  /**
   * Zero length: a for-each loop over it runs no iterations and reading any index throws
   * ArrayIndexOutOfBoundsException. It is its own object, so == against another empty array is
   * false.
   */
  public static final int[] ATTRS_d = new int[0];

  /**
   * Five of its six values also appear in ATTRS_a, in the same relative order; only 2130968783 is
   * not in ATTRS_a.
   */
  public static final int[] ATTRS_e = new int[] {
			2130968640,
			2130968647,
			2130968783,
			2130969042,
			2130969591,
			2130969731
  };

  public static final int[] ATTRS_f = new int[] {
			2130968960,
			2130969086
  };

  /**
   * Its first value, 16842994, also appears in ATTRS_R5 and ATTRS_k8.
   */
  public static final int[] ATTRS_g = new int[] {
			16842994,
			2130968702,
			2130968703,
			2130969213,
			2130969214,
			2130969339,
			2130969482,
			2130969484
  };

  /**
   * Same six values in the same order as ATTRS_M5, but a separate object: == between them is false
   * while Arrays.equals is true, and a write into one leaves the other unchanged.
   */
  public static final int[] ATTRS_h = new int[] {
			16843036,
			16843156,
			16843157,
			16843158,
			16843532,
			16843533
  };

  /**
   * Both values also appear elsewhere: 16842960 in ATTRS_t4, ATTRS_u4, ATTRS_k8 and others, and
   * 16843161 opens ATTRS_j and is the whole of ATTRS_N5.
   */
  public static final int[] ATTRS_i = new int[] {
			16842960,
			16843161
  };

  public static final int[] ATTRS_j = new int[] {
			16843161,
			16843849,
			16843850,
			16843851
  };

  /**
   * Three values from the smaller range precede five from the larger, which the ascending order
   * requires; 2130968938 is among the values shared with many other arrays.
   */
  public static final int[] ATTRS_k = new int[] {
			16842964,
			16843919,
			16844096,
			2130968938,
			2130968961,
			2130969203,
			2130969204,
			2130969577
  };

  /**
   * Holds 2130969571, 9572, 9574 and 9575 in that range and skips 2130969573, which ATTRS_M3
   * holds.
   */
  public static final int[] ATTRS_t = new int[] {
			2130969571,
			2130969572,
			2130969574,
			2130969575
  };

  /**
   * Three consecutive values, 2130969197 to 2130969199.
   */
  public static final int[] ATTRS_u = new int[] {
			2130969197,
			2130969198,
			2130969199
  };

  public static final int[] ATTRS_y = new int[] {
			16843033,
			2130969502,
			2130969716,
			2130969717
  };

  public static final int[] ATTRS_z = new int[] {
			16843074,
			2130969712,
			2130969713,
			2130969714
  };

  /**
   * All seven values lie in the smaller range; 16842804 also opens ATTRS_B, ATTRS_r0, ATTRS_k4,
   * ATTRS_Y7 and ATTRS_d8.
   */
  public static final int[] ATTRS_A = new int[] {
			16842804,
			16843117,
			16843118,
			16843119,
			16843120,
			16843666,
			16843667
  };

  /**
   * 22 values; the last four, 2130969021, 9030, 9633 and 9688, are also the last four of ATTRS_w6,
   * and 2130969206 also ends ATTRS_g4 and ATTRS_k4.
   */
  public static final int[] ATTRS_B = new int[] {
			16842804,
			2130968634,
			2130968635,
			2130968636,
			2130968637,
			2130968638,
			2130968919,
			2130968920,
			2130968921,
			2130968922,
			2130968924,
			2130968925,
			2130968926,
			2130968927,
			2130968942,
			2130968990,
			2130969021,
			2130969030,
			2130969127,
			2130969206,
			2130969633,
			2130969688
  };

  /**
   * The largest array here, 127 values, so its last index is 126. The run from 2130968578 upward
   * skips 2130968591 and 2130968611 to 2130968613; ATTRS_u4 holds 8591, 8611 and 8613, and
   * ATTRS_B5 holds 8612.
   */
  public static final int[] ATTRS_C = new int[] {
			16842839,
			16842926,
			2130968578,
			2130968579,
			2130968580,
			2130968581,
			2130968582,
			2130968583,
			2130968584,
			2130968585,
			2130968586,
			2130968587,
			2130968588,
			2130968589,
			2130968590,
			2130968592,
			2130968593,
			2130968594,
			2130968595,
			2130968596,
			2130968597,
			2130968598,
			2130968599,
			2130968600,
			2130968601,
			2130968602,
			2130968603,
			2130968604,
			2130968605,
			2130968606,
			2130968607,
			2130968608,
			2130968609,
			2130968610,
			2130968614,
			2130968615,
			2130968616,
			2130968617,
			2130968618,
			2130968633,
			2130968677,
			2130968695,
			2130968696,
			2130968697,
			2130968698,
			2130968699,
			2130968705,
			2130968706,
			2130968731,
			2130968740,
			2130968796,
			2130968797,
			2130968798,
			2130968800,
			2130968801,
			2130968802,
			2130968803,
			2130968820,
			2130968822,
			2130968833,
			2130968861,
			2130968903,
			2130968904,
			2130968905,
			2130968909,
			2130968914,
			2130968931,
			2130968932,
			2130968935,
			2130968936,
			2130968937,
			2130969055,
			2130969073,
			2130969209,
			2130969210,
			2130969211,
			2130969212,
			2130969215,
			2130969216,
			2130969217,
			2130969218,
			2130969219,
			2130969220,
			2130969221,
			2130969222,
			2130969223,
			2130969369,
			2130969370,
			2130969371,
			2130969394,
			2130969396,
			2130969410,
			2130969413,
			2130969414,
			2130969415,
			2130969462,
			2130969463,
			2130969464,
			2130969465,
			2130969494,
			2130969495,
			2130969599,
			2130969656,
			2130969658,
			2130969659,
			2130969660,
			2130969662,
			2130969663,
			2130969664,
			2130969665,
			2130969676,
			2130969677,
			2130969733,
			2130969734,
			2130969736,
			2130969737,
			2130969770,
			2130969784,
			2130969785,
			2130969786,
			2130969787,
			2130969788,
			2130969789,
			2130969790,
			2130969791,
			2130969792,
			2130969793
  };

  public static final int[] ATTRS_D = new int[] {
			2130968641,
			2130968652,
			2130968653,
			2130968655,
			2130968656,
			2130968657,
			2130969057,
			2130969058,
			2130969267,
			2130969349,
			2130969768,
			2130969769
  };

  /**
   * Shares 2130969745 with ATTRS_z5, while its 9748 and 9750 fall between z5's 9747 and 9749.
   */
  public static final int[] ATTRS_Q = new int[] {
			16843065,
			2130969047,
			2130969081,
			2130969300,
			2130969475,
			2130969477,
			2130969745,
			2130969748,
			2130969750
  };

  public static final int[] ATTRS_R = new int[] {
			2130968649,
			2130968938,
			2130968978,
			2130968979,
			2130968980,
			2130968981,
			2130968982,
			2130969050,
			2130969342,
			2130969361,
			2130969363,
			2130969364
  };

  public static final int[] ATTRS_S = new int[] {
			16843072,
			2130969095
  };

  /**
   * Contains all four values of ATTRS_B2 and the pair 2130969469 and 2130969472 that recurs in
   * many arrays, including ATTRS_r0, ATTRS_m2 and ATTRS_M6.
   */
  public static final int[] ATTRS_V = new int[] {
			16843039,
			16843040,
			16843840,
			2130968649,
			2130968664,
			2130968665,
			2130968666,
			2130968667,
			2130968668,
			2130968670,
			2130968671,
			2130968672,
			2130969036,
			2130969361,
			2130969363,
			2130969364,
			2130969367,
			2130969469,
			2130969472
  };

  public static final int[] ATTRS_o0 = new int[] {
			2130968619
  };

  /**
   * Holds five of the seven consecutive values 2130968852 to 2130968858 that ATTRS_y5 lists in
   * full, leaving out 8854 and 8857.
   */
  public static final int[] ATTRS_p0 = new int[] {
			16843071,
			16843072,
			2130968709,
			2130968710,
			2130968711,
			2130968713,
			2130968714,
			2130968715,
			2130968852,
			2130968853,
			2130968855,
			2130968856,
			2130968858
  };

  /**
   * 42 values, seven in the smaller range followed by 35 in the larger.
   */
  public static final int[] ATTRS_r0 = new int[] {
			16842804,
			16842901,
			16842904,
			16842923,
			16843039,
			16843087,
			16843237,
			2130968734,
			2130968735,
			2130968738,
			2130968739,
			2130968741,
			2130968742,
			2130968743,
			2130968745,
			2130968746,
			2130968747,
			2130968748,
			2130968749,
			2130968750,
			2130968751,
			2130968756,
			2130968757,
			2130968758,
			2130968760,
			2130968776,
			2130968777,
			2130968778,
			2130968779,
			2130968780,
			2130968781,
			2130968782,
			2130968952,
			2130969048,
			2130969061,
			2130969065,
			2130969426,
			2130969469,
			2130969472,
			2130969479,
			2130969678,
			2130969693
  };

  /**
   * Ends with 2130969466 and 2130969486, which ATTRS_o3 also ends with, but opens with 2130968733
   * where ATTRS_o3 has 2130968732.
   */
  public static final int[] ATTRS_g1 = new int[] {
			2130968733,
			2130968752,
			2130968753,
			2130968754,
			2130969466,
			2130969485,
			2130969486
  };

  public static final int[] ATTRS_o1 = new int[] {
			2130969082,
			2130969084,
			2130969085
  };

  public static final int[] ATTRS_p1 = new int[] {
			2130968772,
			2130968775
  };

  public static final int[] ATTRS_s1 = new int[] {
			2130968773,
			2130969255,
			2130969467
  };

  /**
   * 23 values; starts with three consecutive values 2130968787 to 2130968789 and later has the run
   * 2130968963 to 2130968970.
   */
  public static final int[] ATTRS_w1 = new int[] {
			2130968787,
			2130968788,
			2130968789,
			2130968859,
			2130968963,
			2130968964,
			2130968965,
			2130968966,
			2130968967,
			2130968968,
			2130968969,
			2130968970,
			2130968977,
			2130969032,
			2130969270,
			2130969457,
			2130969459,
			2130969578,
			2130969718,
			2130969720,
			2130969721,
			2130969728,
			2130969732
  };

  /**
   * Its two values, 2130969135 and 2130969136, sit just below the run starting at 2130969137
   * shared by ATTRS_Z1, ATTRS_a2, ATTRS_c2 and ATTRS_H2.
   */
  public static final int[] ATTRS_U1 = new int[] {
			2130969135,
			2130969136
  };

  public static final int[] ATTRS_X1 = new int[] {
			16843173,
			16843551,
			16844359,
			2130968620,
			2130969123
  };

  public static final int[] ATTRS_Y1 = new int[] {
			16843015,
			2130968700,
			2130968707,
			2130968708
  };

  /**
   * 124 values. Its long run 2130969137 to 2130969192 skips 2130969183, and it jumps from 9192 to
   * 9195; ATTRS_e2 holds 9183, 9193 and 9194. It contains all five values of ATTRS_d5 and all of
   * ATTRS_x4 except 2130969332.
   */
  public static final int[] ATTRS_Z1 = new int[] {
			16842948,
			16842960,
			16842972,
			16842996,
			16842997,
			16842999,
			16843000,
			16843001,
			16843002,
			16843039,
			16843040,
			16843071,
			16843072,
			16843551,
			16843552,
			16843553,
			16843554,
			16843555,
			16843556,
			16843557,
			16843558,
			16843559,
			16843560,
			16843701,
			16843702,
			16843770,
			16843840,
			2130968623,
			2130968624,
			2130968659,
			2130968660,
			2130968661,
			2130968727,
			2130968841,
			2130968842,
			2130968918,
			2130969001,
			2130969002,
			2130969003,
			2130969004,
			2130969005,
			2130969006,
			2130969007,
			2130969008,
			2130969009,
			2130969010,
			2130969011,
			2130969012,
			2130969013,
			2130969015,
			2130969016,
			2130969017,
			2130969018,
			2130969019,
			2130969038,
			2130969137,
			2130969138,
			2130969139,
			2130969140,
			2130969141,
			2130969142,
			2130969143,
			2130969144,
			2130969145,
			2130969146,
			2130969147,
			2130969148,
			2130969149,
			2130969150,
			2130969151,
			2130969152,
			2130969153,
			2130969154,
			2130969155,
			2130969156,
			2130969157,
			2130969158,
			2130969159,
			2130969160,
			2130969161,
			2130969162,
			2130969163,
			2130969164,
			2130969165,
			2130969166,
			2130969167,
			2130969168,
			2130969169,
			2130969170,
			2130969171,
			2130969172,
			2130969173,
			2130969174,
			2130969175,
			2130969176,
			2130969177,
			2130969178,
			2130969179,
			2130969180,
			2130969181,
			2130969182,
			2130969184,
			2130969185,
			2130969186,
			2130969187,
			2130969188,
			2130969189,
			2130969190,
			2130969191,
			2130969192,
			2130969195,
			2130969202,
			2130969333,
			2130969334,
			2130969377,
			2130969387,
			2130969392,
			2130969404,
			2130969405,
			2130969406,
			2130969753,
			2130969755,
			2130969757,
			2130969775
  };

  /**
   * 115 values; it shares the 2130969137 run with ATTRS_Z1, also skipping 2130969183, and adds
   * 2130969129 and 2130969196.
   */
  public static final int[] ATTRS_a2 = new int[] {
			16842948,
			16842965,
			16842966,
			16842967,
			16842968,
			16842969,
			16842972,
			16842996,
			16842997,
			16842998,
			16842999,
			16843000,
			16843001,
			16843002,
			16843039,
			16843040,
			16843071,
			16843072,
			16843699,
			16843700,
			16843701,
			16843702,
			16843840,
			16844091,
			16844092,
			2130968659,
			2130968660,
			2130968661,
			2130968727,
			2130968764,
			2130968765,
			2130968766,
			2130968767,
			2130968768,
			2130968838,
			2130968841,
			2130968842,
			2130969001,
			2130969002,
			2130969003,
			2130969004,
			2130969005,
			2130969006,
			2130969007,
			2130969008,
			2130969009,
			2130969010,
			2130969011,
			2130969012,
			2130969013,
			2130969015,
			2130969016,
			2130969017,
			2130969018,
			2130969019,
			2130969038,
			2130969129,
			2130969137,
			2130969138,
			2130969139,
			2130969140,
			2130969141,
			2130969142,
			2130969143,
			2130969144,
			2130969145,
			2130969146,
			2130969147,
			2130969148,
			2130969149,
			2130969150,
			2130969151,
			2130969152,
			2130969153,
			2130969154,
			2130969155,
			2130969156,
			2130969157,
			2130969158,
			2130969159,
			2130969160,
			2130969161,
			2130969162,
			2130969163,
			2130969164,
			2130969165,
			2130969166,
			2130969167,
			2130969168,
			2130969169,
			2130969170,
			2130969171,
			2130969172,
			2130969173,
			2130969174,
			2130969175,
			2130969176,
			2130969177,
			2130969178,
			2130969179,
			2130969180,
			2130969181,
			2130969182,
			2130969184,
			2130969185,
			2130969186,
			2130969187,
			2130969188,
			2130969189,
			2130969190,
			2130969191,
			2130969192,
			2130969195,
			2130969196,
			2130969202
  };

  public static final int[] ATTRS_b2 = new int[] {
			2130968844,
			2130969391
  };

  /**
   * 122 values; compared with ATTRS_Z1 its 2130969137 run also leaves out 2130969155 and
   * 2130969178, and it adds 16843189 and 16843190.
   */
  public static final int[] ATTRS_c2 = new int[] {
			16842948,
			16842960,
			16842972,
			16842996,
			16842997,
			16842999,
			16843000,
			16843001,
			16843002,
			16843039,
			16843040,
			16843071,
			16843072,
			16843189,
			16843190,
			16843551,
			16843552,
			16843553,
			16843554,
			16843555,
			16843556,
			16843557,
			16843558,
			16843559,
			16843560,
			16843701,
			16843702,
			16843770,
			16843840,
			2130968623,
			2130968624,
			2130968659,
			2130968660,
			2130968661,
			2130968727,
			2130968837,
			2130968841,
			2130968842,
			2130968902,
			2130968918,
			2130969001,
			2130969002,
			2130969003,
			2130969004,
			2130969005,
			2130969006,
			2130969007,
			2130969008,
			2130969009,
			2130969010,
			2130969011,
			2130969012,
			2130969013,
			2130969015,
			2130969016,
			2130969017,
			2130969018,
			2130969019,
			2130969038,
			2130969137,
			2130969138,
			2130969139,
			2130969140,
			2130969141,
			2130969142,
			2130969143,
			2130969144,
			2130969145,
			2130969146,
			2130969147,
			2130969148,
			2130969149,
			2130969150,
			2130969151,
			2130969152,
			2130969153,
			2130969154,
			2130969156,
			2130969157,
			2130969158,
			2130969159,
			2130969160,
			2130969161,
			2130969162,
			2130969163,
			2130969164,
			2130969165,
			2130969166,
			2130969167,
			2130969168,
			2130969169,
			2130969170,
			2130969171,
			2130969172,
			2130969173,
			2130969174,
			2130969175,
			2130969176,
			2130969177,
			2130969179,
			2130969180,
			2130969181,
			2130969182,
			2130969184,
			2130969185,
			2130969186,
			2130969187,
			2130969188,
			2130969189,
			2130969190,
			2130969191,
			2130969192,
			2130969195,
			2130969202,
			2130969333,
			2130969334,
			2130969377,
			2130969387,
			2130969392,
			2130969406,
			2130969755,
			2130969757
  };

  public static final int[] ATTRS_d2 = new int[] {
			2130969122,
			2130969576
  };

  /**
   * Apart from the shared 16842931, holds 2130969132 to 9134 and exactly the values 9183, 9193 and
   * 9194 that the long runs in ATTRS_Z1, ATTRS_a2, ATTRS_c2 and ATTRS_H2 skip.
   */
  public static final int[] ATTRS_e2 = new int[] {
			16842931,
			2130969132,
			2130969133,
			2130969134,
			2130969183,
			2130969193,
			2130969194
  };

  public static final int[] ATTRS_f2 = new int[] {
			2130968631,
			2130968883,
			2130968884,
			2130968885,
			2130968886,
			2130968887,
			2130968888,
			2130968890,
			2130968891,
			2130968892,
			2130969293
  };

  public static final int[] ATTRS_g2 = new int[] {
			2130968629,
			2130968630,
			2130968658,
			2130968795,
			2130968923,
			2130969035,
			2130969493,
			2130969700
  };

  /**
   * Its only value, 2130968938, also appears in ATTRS_a, ATTRS_k, ATTRS_R, ATTRS_i2, ATTRS_m2,
   * ATTRS_U2, ATTRS_I4, ATTRS_Y4 and ATTRS_B5.
   */
  public static final int[] ATTRS_h2 = new int[] {
			2130968938
  };

  public static final int[] ATTRS_i2 = new int[] {
			2130968786,
			2130968938,
			2130968971,
			2130969048,
			2130969479,
			2130969483
  };

  /**
   * Two consecutive values; the first, 2130968662, is also the whole of ATTRS_n2.
   */
  public static final int[] ATTRS_j2 = new int[] {
			2130968662,
			2130968663
  };

  public static final int[] ATTRS_m2 = new int[] {
			16842766,
			2130968649,
			2130968650,
			2130968676,
			2130968938,
			2130968952,
			2130968983,
			2130968984,
			2130969048,
			2130969059,
			2130969269,
			2130969401,
			2130969426,
			2130969469,
			2130969472,
			2130969479,
			2130969764
  };

  public static final int[] ATTRS_n2 = new int[] {
			2130968662
  };

  public static final int[] ATTRS_p2 = new int[] {
			2130969112,
			2130969207
  };

  /**
   * Seven consecutive values, 2130969022 to 2130969028.
   */
  public static final int[] ATTRS_s2 = new int[] {
			2130969022,
			2130969023,
			2130969024,
			2130969025,
			2130969026,
			2130969027,
			2130969028
  };

  public static final int[] ATTRS_t2 = new int[] {
			16844082,
			16844083,
			16844095,
			16844143,
			16844144,
			2130969020,
			2130969029,
			2130969030,
			2130969031,
			2130969762
  };

  public static final int[] ATTRS_u2 = new int[] {
			16843017,
			16843264,
			2130969033
  };

  /**
   * All twelve values lie in the smaller range, from 16843165 to 16844051.
   */
  public static final int[] ATTRS_y2 = new int[] {
			16843165,
			16843166,
			16843169,
			16843170,
			16843171,
			16843172,
			16843265,
			16843275,
			16844048,
			16844049,
			16844050,
			16844051
  };

  /**
   * 16843173 also appears in ATTRS_X1 and ATTRS_C4.
   */
  public static final int[] ATTRS_z2 = new int[] {
			16843173,
			16844052
  };

  public static final int[] ATTRS_A2 = new int[] {
			2130968622,
			2130968673,
			2130968694,
			2130968860,
			2130968880,
			2130969074,
			2130969075,
			2130969076,
			2130969077,
			2130969359,
			2130969428,
			2130969429,
			2130969430,
			2130969777
  };

  /**
   * Every value here also appears in ATTRS_V, and ATTRS_R holds the first three; ATTRS_h5's
   * 2130969360 and 2130969366 fall just around them.
   */
  public static final int[] ATTRS_B2 = new int[] {
			2130969361,
			2130969363,
			2130969364,
			2130969367
  };

  /**
   * Holds all ten values 16843551 to 16843560, and every value of ATTRS_e8 is also here.
   */
  public static final int[] ATTRS_C2 = new int[] {
			16843551,
			16843552,
			16843553,
			16843554,
			16843555,
			16843556,
			16843557,
			16843558,
			16843559,
			16843560,
			16843770,
			16843840,
			2130968882,
			2130969034,
			2130969333,
			2130969335,
			2130969753,
			2130969755,
			2130969757
  };

  /**
   * Shares 20 of its 21 values with ATTRS_F2: it ends with 2130969779 to 9783, while ATTRS_F2 ends
   * with 9778 to 9782. Against ATTRS_C2 it lacks 16843552, 16843553 and 2130969753.
   */
  public static final int[] ATTRS_D2 = new int[] {
			16843551,
			16843554,
			16843555,
			16843556,
			16843557,
			16843558,
			16843559,
			16843560,
			16843770,
			16843840,
			2130968882,
			2130969034,
			2130969333,
			2130969335,
			2130969755,
			2130969757,
			2130969779,
			2130969780,
			2130969781,
			2130969782,
			2130969783
  };

  public static final int[] ATTRS_E2 = new int[] {
			2130968882,
			2130968918,
			2130969034,
			2130969120,
			2130969335,
			2130969377,
			2130969382,
			2130969383,
			2130969384,
			2130969385,
			2130969487,
			2130969755
  };

  public static final int[] ATTRS_F2 = new int[] {
			16843551,
			16843554,
			16843555,
			16843556,
			16843557,
			16843558,
			16843559,
			16843560,
			16843770,
			16843840,
			2130968882,
			2130969034,
			2130969333,
			2130969335,
			2130969755,
			2130969757,
			2130969778,
			2130969779,
			2130969780,
			2130969781,
			2130969782
  };

  public static final int[] ATTRS_G2 = new int[] {
			2130969034,
			2130969335,
			2130969336,
			2130969337,
			2130969351,
			2130969353,
			2130969354,
			2130969759,
			2130969760,
			2130969761,
			2130969772,
			2130969773,
			2130969774
  };

  /**
   * 76 values; its run from 2130969137 skips 2130969171, which ATTRS_d5 holds, as well as
   * 2130969183.
   */
  public static final int[] ATTRS_H2 = new int[] {
			16842948,
			16842996,
			16842997,
			16842999,
			16843000,
			16843001,
			16843002,
			16843701,
			16843702,
			2130968659,
			2130968660,
			2130968661,
			2130968727,
			2130968841,
			2130968842,
			2130969038,
			2130969137,
			2130969138,
			2130969139,
			2130969140,
			2130969141,
			2130969142,
			2130969143,
			2130969144,
			2130969145,
			2130969146,
			2130969147,
			2130969148,
			2130969149,
			2130969150,
			2130969151,
			2130969152,
			2130969153,
			2130969154,
			2130969155,
			2130969156,
			2130969157,
			2130969158,
			2130969159,
			2130969160,
			2130969161,
			2130969162,
			2130969163,
			2130969164,
			2130969165,
			2130969166,
			2130969167,
			2130969168,
			2130969169,
			2130969170,
			2130969172,
			2130969173,
			2130969174,
			2130969175,
			2130969176,
			2130969177,
			2130969178,
			2130969179,
			2130969180,
			2130969181,
			2130969182,
			2130969184,
			2130969185,
			2130969186,
			2130969187,
			2130969188,
			2130969189,
			2130969190,
			2130969191,
			2130969192,
			2130969195,
			2130969202,
			2130969268,
			2130969272,
			2130969299,
			2130969303
  };

  public static final int[] ATTRS_I2 = new int[] {
			16842927,
			16842948,
			16843046,
			16843047,
			16843048,
			2130968907,
			2130968912,
			2130969290,
			2130969478
  };

  public static final int[] ATTRS_J2 = new int[] {
			16842931,
			16842996,
			16842997,
			16843137
  };

  public static final int[] ATTRS_K2 = new int[] {
			2130969079,
			2130969083
  };

  public static final int[] ATTRS_L2 = new int[] {
			16843436,
			16843437
  };

  /**
   * Four consecutive values, 2130968642 to 2130968645.
   */
  public static final int[] ATTRS_M2 = new int[] {
			2130968642,
			2130968643,
			2130968644,
			2130968645
  };

  /**
   * Six consecutive values, 2130969227 to 2130969232.
   */
  public static final int[] ATTRS_R2 = new int[] {
			2130969227,
			2130969228,
			2130969229,
			2130969230,
			2130969231,
			2130969232
  };

  public static final int[] ATTRS_S2 = new int[] {
			16843296
  };

  /**
   * 21 values; its values at indexes 1 to 4, 16843191 to 16843194, are the first four of ATTRS_B3.
   */
  public static final int[] ATTRS_U2 = new int[] {
			16842964,
			16843191,
			16843192,
			16843193,
			16843194,
			16843237,
			2130968649,
			2130968650,
			2130968868,
			2130968938,
			2130969060,
			2130969062,
			2130969063,
			2130969064,
			2130969066,
			2130969067,
			2130969426,
			2130969469,
			2130969472,
			2130969579,
			2130969580
  };

  public static final int[] ATTRS_o3 = new int[] {
			2130968732,
			2130969466,
			2130969486
  };

  public static final int[] ATTRS_s3 = new int[] {
			16843277,
			2130968893,
			2130968894,
			2130968895,
			2130968896,
			2130969348,
			2130969412,
			2130969794,
			2130969795,
			2130969796
  };

  public static final int[] ATTRS_B3 = new int[] {
			16843191,
			16843192,
			16843193,
			16843194,
			2130969093,
			2130969105,
			2130969106,
			2130969113,
			2130969114,
			2130969118
  };

  public static final int[] ATTRS_M3 = new int[] {
			16843237,
			2130968712,
			2130968734,
			2130968736,
			2130968737,
			2130968738,
			2130969426,
			2130969469,
			2130969472,
			2130969573,
			2130969579,
			2130969580
  };

  /**
   * Same two values as ATTRS_a4 but a different object; its second value, 2130969765, is the whole
   * of ATTRS_Q5.
   */
  public static final int[] ATTRS_W3 = new int[] {
			2130968707,
			2130969765
  };

  public static final int[] ATTRS_Z3 = new int[] {
			2130968908,
			2130968910,
			2130968911,
			2130968913
  };

  public static final int[] ATTRS_a4 = new int[] {
			2130968707,
			2130969765
  };

  /**
   * Exactly the pair 2130969469 and 2130969472 that many larger arrays also contain.
   */
  public static final int[] ATTRS_d4 = new int[] {
			2130969469,
			2130969472
  };

  /**
   * Differs from ATTRS_k4 only at index 0, 16843958 here against 16842804 there.
   */
  public static final int[] ATTRS_g4 = new int[] {
			16843958,
			16844159,
			2130969206
  };

  public static final int[] ATTRS_k4 = new int[] {
			16842804,
			16844159,
			2130969206
  };

  public static final int[] ATTRS_o4 = new int[] {
			2130968774,
			2130969121
  };

  public static final int[] ATTRS_p4 = new int[] {
			2130969342,
			2130969588,
			2130969719
  };

  /**
   * All values but the last, 16843232, also appear in ATTRS_u4, which has 16843233 in that place.
   */
  public static final int[] ATTRS_t4 = new int[] {
			16842766,
			16842960,
			16843156,
			16843230,
			16843231,
			16843232
  };

  public static final int[] ATTRS_u4 = new int[] {
			16842754,
			16842766,
			16842960,
			16843014,
			16843156,
			16843230,
			16843231,
			16843233,
			16843234,
			16843235,
			16843236,
			16843237,
			16843375,
			2130968591,
			2130968611,
			2130968613,
			2130968621,
			2130968845,
			2130969066,
			2130969067,
			2130969350,
			2130969476,
			2130969739
  };

  public static final int[] ATTRS_v4 = new int[] {
			16842926,
			16843052,
			16843053,
			16843054,
			16843055,
			16843056,
			16843057,
			2130969400,
			2130969581
  };

  /**
   * Six consecutive values, 2130969304 to 2130969309.
   */
  public static final int[] ATTRS_w4 = new int[] {
			2130969304,
			2130969305,
			2130969306,
			2130969307,
			2130969308,
			2130969309
  };

  public static final int[] ATTRS_x4 = new int[] {
			2130968623,
			2130968624,
			2130968918,
			2130969332,
			2130969334,
			2130969377,
			2130969404,
			2130969405,
			2130969406,
			2130969755
  };

  public static final int[] ATTRS_y4 = new int[] {
			2130969352,
			2130969355
  };

  public static final int[] ATTRS_z4 = new int[] {
			2130968627,
			2130968881,
			2130969129,
			2130969310,
			2130969333,
			2130969480
  };

  public static final int[] ATTRS_A4 = new int[] {
			2130968897,
			2130969130
  };

  public static final int[] ATTRS_B4 = new int[] {
			2130969630,
			2130969631,
			2130969632
  };

  public static final int[] ATTRS_C4 = new int[] {
			16843093,
			16843097,
			16843173,
			2130969226,
			2130969469
  };

  /**
   * Shares 2130968938, 9092, 9097, 9098, 9118 and 9291 with ATTRS_Y4.
   */
  public static final int[] ATTRS_I4 = new int[] {
			2130968649,
			2130968938,
			2130969091,
			2130969092,
			2130969097,
			2130969098,
			2130969102,
			2130969103,
			2130969104,
			2130969116,
			2130969117,
			2130969118,
			2130969126,
			2130969291
  };

  public static final int[] ATTRS_X4 = new int[] {
			2130969041,
			2130969100,
			2130969292
  };

  /**
   * 34 values, four in the smaller range; includes the run 2130969105 to 2130969111.
   */
  public static final int[] ATTRS_Y4 = new int[] {
			16842931,
			16842964,
			16842973,
			16843039,
			2130968679,
			2130968910,
			2130968911,
			2130968929,
			2130968938,
			2130969041,
			2130969092,
			2130969094,
			2130969096,
			2130969097,
			2130969098,
			2130969099,
			2130969105,
			2130969106,
			2130969107,
			2130969108,
			2130969109,
			2130969110,
			2130969111,
			2130969115,
			2130969118,
			2130969119,
			2130969291,
			2130969469,
			2130969472,
			2130969582,
			2130969583,
			2130969584,
			2130969585,
			2130969740
  };

  public static final int[] ATTRS_Z4 = new int[] {
			2130968771,
			2130969629
  };

  public static final int[] ATTRS_a5 = new int[] {
			2130968632,
			2130968915,
			2130968916,
			2130968917,
			2130969205,
			2130969264,
			2130969271,
			2130969338,
			2130969346,
			2130969357,
			2130969427,
			2130969497,
			2130969498,
			2130969499,
			2130969500,
			2130969501,
			2130969741,
			2130969742,
			2130969743
  };

  public static final int[] ATTRS_b5 = new int[] {
			16843126,
			16843465,
			2130969358
  };

  public static final int[] ATTRS_c5 = new int[] {
			2130969570
  };

  /**
   * Every one of its five values also appears in ATTRS_Z1.
   */
  public static final int[] ATTRS_d5 = new int[] {
			16842972,
			16843551,
			2130969171,
			2130969333,
			2130969775
  };

  public static final int[] ATTRS_e5 = new int[] {
			2130969255
  };

  public static final int[] ATTRS_g5 = new int[] {
			2130969301,
			2130969766
  };

  public static final int[] ATTRS_h5 = new int[] {
			2130969360,
			2130969366
  };

  public static final int[] ATTRS_i5 = new int[] {
			16842948,
			16842987,
			16842993,
			2130968985,
			2130968986,
			2130968987,
			2130968988,
			2130968989,
			2130969131,
			2130969425,
			2130969492,
			2130969563
  };

  public static final int[] ATTRS_j5 = new int[] {
			2130969087
  };

  public static final int[] ATTRS_k5 = new int[] {
			2130968669
  };

  public static final int[] ATTRS_m5 = new int[] {
			16842970,
			16843039,
			16843296,
			16843364,
			2130968776,
			2130968836,
			2130968898,
			2130969037,
			2130969068,
			2130969128,
			2130969407,
			2130969408,
			2130969460,
			2130969461,
			2130969586,
			2130969595,
			2130969776
  };

  /**
   * Runs 2130968863 to 8873 but skips 2130968868, which ATTRS_U2 holds.
   */
  public static final int[] ATTRS_n5 = new int[] {
			2130968863,
			2130968864,
			2130968865,
			2130968866,
			2130968867,
			2130968869,
			2130968870,
			2130968871,
			2130968872,
			2130968873
  };

  public static final int[] ATTRS_y5 = new int[] {
			2130968852,
			2130968853,
			2130968854,
			2130968855,
			2130968856,
			2130968857,
			2130968858,
			2130969469,
			2130969472,
			2130969579,
			2130969580
  };

  /**
   * 22 values; ends with 2130969745 to 9747 and 9749, skipping 9748, which ATTRS_Q holds.
   */
  public static final int[] ATTRS_z5 = new int[] {
			16842766,
			16842788,
			16843078,
			16843486,
			16843487,
			2130969039,
			2130969040,
			2130969124,
			2130969125,
			2130969701,
			2130969702,
			2130969703,
			2130969704,
			2130969705,
			2130969709,
			2130969710,
			2130969711,
			2130969715,
			2130969745,
			2130969746,
			2130969747,
			2130969749
  };

  public static final int[] ATTRS_A5 = new int[] {
			2130969489,
			2130969490,
			2130969491
  };

  public static final int[] ATTRS_B5 = new int[] {
			16843039,
			2130968612,
			2130968625,
			2130968646,
			2130968649,
			2130968650,
			2130968938,
			2130969265
  };

  /**
   * Shares 16843126 with ATTRS_b5 and 2130969395 with ATTRS_a and ATTRS_c8.
   */
  public static final int[] ATTRS_K5 = new int[] {
			16842930,
			16843126,
			16843131,
			16843362,
			2130969395
  };

  public static final int[] ATTRS_L5 = new int[] {
			16842960,
			2130968843
  };

  /**
   * Identical in contents to ATTRS_h, yet a separate object, so a change to one does not reach the
   * other.
   */
  public static final int[] ATTRS_M5 = new int[] {
			16843036,
			16843156,
			16843157,
			16843158,
			16843532,
			16843533
  };

  public static final int[] ATTRS_N5 = new int[] {
			16843161
  };

  public static final int[] ATTRS_O5 = new int[] {
			2130968899
  };

  public static final int[] ATTRS_P5 = new int[] {
			16843044,
			16843045,
			16843074,
			2130969481,
			2130969496,
			2130969597,
			2130969598,
			2130969600,
			2130969706,
			2130969707,
			2130969708,
			2130969744,
			2130969751,
			2130969752
  };

  public static final int[] ATTRS_Q5 = new int[] {
			2130969765
  };

  public static final int[] ATTRS_R5 = new int[] {
			16842754,
			16842994,
			16843087
  };

  /**
   * 26 values from 2130969601 to 2130969628, skipping 2130969623 and 2130969625.
   */
  public static final int[] ATTRS_V5 = new int[] {
			2130969601,
			2130969602,
			2130969603,
			2130969604,
			2130969605,
			2130969606,
			2130969607,
			2130969608,
			2130969609,
			2130969610,
			2130969611,
			2130969612,
			2130969613,
			2130969614,
			2130969615,
			2130969616,
			2130969617,
			2130969618,
			2130969619,
			2130969620,
			2130969621,
			2130969622,
			2130969624,
			2130969626,
			2130969627,
			2130969628
  };

  /**
   * Twelve values in the smaller range followed by four shared with the end of ATTRS_B.
   */
  public static final int[] ATTRS_w6 = new int[] {
			16842901,
			16842902,
			16842903,
			16842904,
			16842906,
			16842907,
			16843105,
			16843106,
			16843107,
			16843108,
			16843692,
			16844165,
			2130969021,
			2130969030,
			2130969633,
			2130969688
  };

  public static final int[] ATTRS_K6 = new int[] {
			2130969683
  };

  /**
   * 65 values, five in the smaller range; includes the pair 2130969469 and 2130969472.
   */
  public static final int[] ATTRS_M6 = new int[] {
			16842766,
			16842906,
			16843039,
			16843071,
			16843088,
			2130968683,
			2130968684,
			2130968685,
			2130968686,
			2130968687,
			2130968688,
			2130968689,
			2130968690,
			2130968691,
			2130968692,
			2130968693,
			2130968874,
			2130968875,
			2130968876,
			2130968877,
			2130968878,
			2130968879,
			2130968944,
			2130968945,
			2130968946,
			2130968947,
			2130968948,
			2130968949,
			2130968953,
			2130968954,
			2130968955,
			2130968956,
			2130968957,
			2130968958,
			2130968959,
			2130968962,
			2130969043,
			2130969044,
			2130969045,
			2130969046,
			2130969051,
			2130969052,
			2130969053,
			2130969054,
			2130969372,
			2130969373,
			2130969374,
			2130969375,
			2130969376,
			2130969388,
			2130969389,
			2130969390,
			2130969397,
			2130969398,
			2130969399,
			2130969469,
			2130969472,
			2130969565,
			2130969566,
			2130969567,
			2130969568,
			2130969569,
			2130969592,
			2130969593,
			2130969594
  };

  public static final int[] ATTRS_Y7 = new int[] {
			16842804,
			2130968950,
			2130968951
  };

  /**
   * Shares the six consecutive values 2130968846 to 2130968851 with ATTRS_a, along with
   * 2130969224, 9395, 9587 and 9718.
   */
  public static final int[] ATTRS_c8 = new int[] {
			16842927,
			16843072,
			2130968701,
			2130968784,
			2130968785,
			2130968846,
			2130968847,
			2130968848,
			2130968849,
			2130968850,
			2130968851,
			2130969224,
			2130969225,
			2130969266,
			2130969291,
			2130969340,
			2130969341,
			2130969395,
			2130969587,
			2130969589,
			2130969590,
			2130969718,
			2130969722,
			2130969723,
			2130969724,
			2130969725,
			2130969726,
			2130969727,
			2130969729,
			2130969730
  };

  public static final int[] ATTRS_d8 = new int[] {
			16842804,
			16842904,
			16842965,
			16842998,
			16843071,
			16843072,
			16843087,
			2130968649
  };

  /**
   * Every value also appears in ATTRS_C2: the nine values 16843552 to 16843560, 16843770, 16843840
   * and 2130969753.
   */
  public static final int[] ATTRS_e8 = new int[] {
			16843552,
			16843553,
			16843554,
			16843555,
			16843556,
			16843557,
			16843558,
			16843559,
			16843560,
			16843770,
			16843840,
			2130969753
  };

  public static final int[] ATTRS_f8 = new int[] {
			16842960,
			2130968639,
			2130968839,
			2130968840,
			2130968933,
			2130969130,
			2130969330,
			2130969377,
			2130969564,
			2130969754,
			2130969756
  };

  public static final int[] ATTRS_g8 = new int[] {
			2130968843,
			2130969421,
			2130969422,
			2130969423,
			2130969424
  };

  /**
   * Opens with 16842752, below the first value of any other array shown.
   */
  public static final int[] ATTRS_h8 = new int[] {
			16842752,
			16842970,
			2130969362,
			2130969365,
			2130969698
  };

  public static final int[] ATTRS_i8 = new int[] {
			16842964,
			2130968649,
			2130968650
  };

  public static final int[] ATTRS_j8 = new int[] {
			16842948
  };

  /**
   * Shares 16842960 with ATTRS_i and 16842994 with ATTRS_g; 16842995 follows directly.
   */
  public static final int[] ATTRS_k8 = new int[] {
			16842960,
			16842994,
			16842995
  };

}
