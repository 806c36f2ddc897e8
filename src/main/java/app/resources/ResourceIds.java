package app.resources;

// Attribute indices and attribute resource id arrays.
public abstract class ResourceIds
{
    /**
     * Every idx_ field is a zero-based position inside one of the id arrays at the bottom of this
     * class, not an id itself. A read must stay between 0 and that array's length minus one, or
     * Java throws ArrayIndexOutOfBoundsException. The class is abstract, so it cannot be
     * instantiated and serves only as a holder for these static members.
     */
    public static int idx_A = 10;
    public static int idx_A0 = 4;
    public static int idx_A1 = 5;
    public static int idx_A3 = 1;
    public static int idx_A4 = 10;
    public static int idx_A5 = 5;
    public static int idx_A6 = 13;
    /**
     * The fields ending in 7 form one unbroken run, with idx_e7 through idx_z7 covering 13 to 34
     * and idx_A7 through idx_Z7 continuing at 35 to 60. Renumbering one of them without the others
     * leaves the run with a hole or a collision.
     */
    public static int idx_A7 = 0x23; // 35
    public static int idx_B = 11;
    public static int idx_B0 = 5;
    public static int idx_B1 = 6;
    public static int idx_B2 = 0;
    public static int idx_B3 = 2;
    public static int idx_B5 = 6;
    public static int idx_B6 = 14;
    public static int idx_B7 = 0x24; // 36
    public static int idx_C = 12;
    public static int idx_C0 = 6;
    public static int idx_C1 = 7;
    public static int idx_C3 = 3;
    public static int idx_C5 = 7;
    public static int idx_C6 = 15;
    public static int idx_C7 = 0x25; // 37
    public static int idx_D = 13;
    public static int idx_D0 = 7;
    public static int idx_D1 = 8;
    public static int idx_D3 = 4;
    public static int idx_D4 = 0;
    public static int idx_D5 = 8;
    public static int idx_D6 = 16;
    public static int idx_D7 = 0x26; // 38
    public static int idx_E = 14;
    public static int idx_E0 = 8;
    public static int idx_E1 = 9;
    public static int idx_E3 = 5;
    public static int idx_E4 = 1;
    public static int idx_E5 = 9;
    public static int idx_E6 = 17;
    public static int idx_E7 = 0x27; // 39
    public static int idx_F = 15;
    public static int idx_F0 = 9;
    public static int idx_F1 = 10;
    public static int idx_F2 = 0;
    public static int idx_F4 = 2;
    public static int idx_F6 = 18;
    public static int idx_F7 = 0x28; // 40
    public static int idx_G = 16;
    public static int idx_G0 = 10;
    public static int idx_G1 = 11;
    public static int idx_G2 = 1;
    public static int idx_G3 = 0;
    public static int idx_G4 = 3;
    public static int idx_G5 = 0;
    public static int idx_G6 = 19;
    public static int idx_G7 = 0x29; // 41
    public static int idx_H = 17;
    public static int idx_H0 = 11;
    public static int idx_H1 = 12;
    public static int idx_H2 = 2;
    public static int idx_H3 = 2;
    public static int idx_H5 = 1;
    public static int idx_H6 = 20;
    public static int idx_H7 = 0x2A; // 42
    public static int idx_I = 18;
    public static int idx_I0 = 12;
    public static int idx_I1 = 13;
    public static int idx_I3 = 4;
    public static int idx_I4 = 0;
    public static int idx_I5 = 2;
    public static int idx_I6 = 21;
    public static int idx_I7 = 0x2B; // 43
    public static int idx_J = 19;
    public static int idx_J0 = 13;
    public static int idx_J1 = 14;
    public static int idx_J3 = 7;
    public static int idx_J4 = 1;
    public static int idx_J5 = 3;
    public static int idx_J6 = 22;
    public static int idx_J7 = 0x2C; // 44
    public static int idx_K = 20;
    public static int idx_K0 = 14;
    public static int idx_K1 = 15;
    public static int idx_K5 = 4;
    public static int idx_K6 = 23;
    public static int idx_K7 = 0x2D; // 45
    public static int idx_L = 21;
    public static int idx_L0 = 15;
    public static int idx_L1 = 16;
    public static int idx_L3 = 1;
    public static int idx_L4 = 0;
    public static int idx_L5 = 5;
    public static int idx_L6 = 24;
    public static int idx_L7 = 0x2E; // 46
    public static int idx_M = 22;
    public static int idx_M0 = 16;
    public static int idx_M1 = 17;
    public static int idx_M2 = 0;
    public static int idx_M3 = 2;
    public static int idx_M4 = 1;
    public static int idx_M5 = 6;
    public static int idx_M6 = 25;
    public static int idx_M7 = 0x2F; // 47
    public static int idx_N = 23;
    public static int idx_N0 = 17;
    public static int idx_N1 = 18;
    public static int idx_N2 = 1;
    public static int idx_N3 = 3;
    public static int idx_N5 = 9;
    public static int idx_N6 = 26;
    public static int idx_N7 = 0x30; // 48
    public static int idx_O = 24;
    public static int idx_O0 = 18;
    public static int idx_O1 = 19;
    public static int idx_O2 = 2;
    public static int idx_O3 = 4;
    public static int idx_O4 = 0;
    public static int idx_O5 = 10;
    public static int idx_O7 = 0x31; // 49
    public static int idx_P = 25;
    public static int idx_P0 = 19;
    public static int idx_P1 = 20;
    public static int idx_P2 = 3;
    public static int idx_P3 = 5;
    public static int idx_P4 = 1;
    public static int idx_P6 = 0;
    public static int idx_P7 = 0x32; // 50
    public static int idx_Q = 26;
    public static int idx_Q0 = 20;
    public static int idx_Q1 = 21;
    public static int idx_Q2 = 4;
    public static int idx_Q3 = 7;
    public static int idx_Q5 = 2;
    public static int idx_Q7 = 0x33; // 51
    public static int idx_R = 27;
    public static int idx_R0 = 21;
    public static int idx_R1 = 22;
    public static int idx_R3 = 8;
    public static int idx_R5 = 3;
    public static int idx_R6 = 0;
    public static int idx_R7 = 0x34; // 52
    public static int idx_S0 = 22;
    public static int idx_S1 = 23;
    public static int idx_S3 = 9;
    public static int idx_S4 = 0;
    public static int idx_S5 = 4;
    public static int idx_S6 = 1;
    public static int idx_S7 = 0x35; // 53
    public static int idx_T0 = 23;
    public static int idx_T1 = 24;
    public static int idx_T2 = 0;
    public static int idx_T3 = 10;
    public static int idx_T4 = 1;
    public static int idx_T5 = 5;
    public static int idx_T6 = 2;
    public static int idx_T7 = 0x36; // 54
    public static int idx_U0 = 24;
    public static int idx_U1 = 25;
    public static int idx_U2 = 1;
    public static int idx_U4 = 2;
    public static int idx_U5 = 6;
    public static int idx_U6 = 3;
    public static int idx_U7 = 0x37; // 55
    public static int idx_V0 = 25;
    public static int idx_V1 = 26;
    public static int idx_V2 = 2;
    public static int idx_V3 = 0;
    public static int idx_V4 = 3;
    public static int idx_V6 = 4;
    public static int idx_V7 = 0x38; // 56
    public static int idx_W = 0;
    public static int idx_W0 = 26;
    public static int idx_W1 = 27;
    public static int idx_W2 = 3;
    public static int idx_W3 = 1;
    public static int idx_W4 = 4;
    public static int idx_W6 = 5;
    public static int idx_W7 = 0x39; // 57
    public static int idx_X = 1;
    public static int idx_X0 = 27;
    public static int idx_X1 = 28;
    public static int idx_X2 = 4;
    public static int idx_X3 = 2;
    public static int idx_X6 = 6;
    public static int idx_X7 = 0x3A; // 58
    public static int idx_Y = 2;
    public static int idx_Y0 = 28;
    public static int idx_Y1 = 29;
    public static int idx_Y2 = 5;
    public static int idx_Y3 = 3;
    public static int idx_Y4 = 0;
    public static int idx_Y5 = 0;
    public static int idx_Y6 = 7;
    public static int idx_Y7 = 0x3B; // 59
    public static int idx_Z = 3;
    public static int idx_Z0 = 29;
    public static int idx_Z1 = 30;
    public static int idx_Z2 = 6;
    public static int idx_Z3 = 4;
    public static int idx_Z4 = 1;
    public static int idx_Z5 = 1;
    public static int idx_Z6 = 8;
    public static int idx_Z7 = 0x3C; // 60
    public static int idx_a0 = 4;
    public static int idx_a1 = 30;
    public static int idx_a2 = 31;
    public static int idx_a4 = 5;
    public static int idx_a5 = 2;
    public static int idx_a6 = 2;
    public static int idx_a7 = 9;
    /**
     * The run of fields ending in 7 or 8 goes on at 61 and 62, then resumes at 65 with idx_c8 and
     * runs to 74 with idx_l8. Positions 63 and 64 are not taken by this run.
     */
    public static int idx_a8 = 0x3D; // 61
    public static int idx_b = 0;
    public static int idx_b0 = 5;
    public static int idx_b1 = 31;
    public static int idx_b2 = 32;
    public static int idx_b3 = 0;
    public static int idx_b4 = 6;
    public static int idx_b6 = 3;
    public static int idx_b7 = 10;
    public static int idx_b8 = 0x3E; // 62
    public static int idx_c = 1;
    public static int idx_c0 = 6;
    public static int idx_c1 = 32;
    public static int idx_c3 = 1;
    public static int idx_c4 = 7;
    public static int idx_c6 = 4;
    public static int idx_c7 = 11;
    /**
     * This run jumps from 62 to 65. Any array these values address therefore needs at least 75
     * entries so that position 74 exists.
     */
    public static int idx_c8 = 0x41; // 65
    public static int idx_d = 2;
    public static int idx_d0 = 7;
    public static int idx_d1 = 33;
    public static int idx_d2 = 0;
    public static int idx_d3 = 2;
    public static int idx_d4 = 8;
    public static int idx_d5 = 0;
    public static int idx_d6 = 5;
    public static int idx_d7 = 12;
    public static int idx_d8 = 0x42; // 66
    public static int idx_e = 3;
    public static int idx_e0 = 8;
    public static int idx_e1 = 34;
    public static int idx_e2 = 1;
    public static int idx_e3 = 3;
    public static int idx_e4 = 9;
    public static int idx_e5 = 1;
    public static int idx_e6 = 6;
    public static int idx_e7 = 0xd; // 13
    public static int idx_e8 = 0x43; // 67
    public static int idx_f = 4;
    public static int idx_f0 = 9;
    public static int idx_f1 = 35;
    public static int idx_f3 = 4;
    public static int idx_f5 = 2;
    public static int idx_f6 = 7;
    public static int idx_f7 = 0xe; // 14
    public static int idx_f8 = 0x44; // 68
    public static int idx_g = 5;
    public static int idx_g0 = 10;
    public static int idx_g1 = 36;
    public static int idx_g3 = 5;
    public static int idx_g4 = 0;
    public static int idx_g5 = 3;
    public static int idx_g6 = 8;
    public static int idx_g7 = 0xf; // 15
    public static int idx_g8 = 0x45; // 69
    public static int idx_h = 6;
    public static int idx_h0 = 11;
    public static int idx_h1 = 37;
    public static int idx_h3 = 6;
    public static int idx_h4 = 1;
    public static int idx_h5 = 4;
    public static int idx_h6 = 9;
    public static int idx_h7 = 0x10; // 16
    public static int idx_h8 = 0x46; // 70
    public static int idx_i = 7;
    public static int idx_i0 = 12;
    /**
     * The fields ending in 1 climb by one from 5 (idx_A1) to 37 (idx_h1), then skip 38 and
     * continue at 39, 40 and 41. Index 41 can only be read from an array with at least 42 entries.
     */
    public static int idx_i1 = 39;
    public static int idx_i2 = 0;
    public static int idx_i3 = 7;
    public static int idx_i4 = 2;
    public static int idx_i7 = 0x11; // 17
    public static int idx_i8 = 0x47; // 71
    public static int idx_j = 8;
    public static int idx_j0 = 13;
    public static int idx_j1 = 40;
    public static int idx_j2 = 1;
    public static int idx_j3 = 8;
    public static int idx_j4 = 3;
    public static int idx_j6 = 0;
    public static int idx_j7 = 0x12; // 18
    public static int idx_j8 = 0x48; // 72
    public static int idx_k0 = 14;
    public static int idx_k1 = 41;
    public static int idx_k3 = 9;
    public static int idx_k4 = 4;
    public static int idx_k7 = 0x13; // 19
    public static int idx_k8 = 0x49; // 73
    public static int idx_l0 = 15;
    public static int idx_l2 = 0;
    public static int idx_l3 = 10;
    public static int idx_l4 = 5;
    public static int idx_l7 = 0x14; // 20
    public static int idx_l8 = 0x4a; // 74
    public static int idx_m = 0;
    public static int idx_m0 = 16;
    public static int idx_m2 = 1;
    public static int idx_m3 = 11;
    public static int idx_m4 = 6;
    public static int idx_m7 = 0x15; // 21
    public static int idx_n = 1;
    public static int idx_n0 = 17;
    public static int idx_n2 = 2;
    public static int idx_n3 = 12;
    public static int idx_n4 = 7;
    public static int idx_n5 = 0;
    public static int idx_n6 = 0;
    public static int idx_n7 = 0x16; // 22
    /**
     * idx_n8, idx_o8 and idx_p8 restart at 0, 1 and 2 rather than following idx_l8 at 74. This
     * shows that a field's suffix alone does not fix which array or range it belongs to.
     */
    public static int idx_n8 = 0;
    public static int idx_o = 2;
    public static int idx_o0 = 18;
    public static int idx_o1 = 0;
    public static int idx_o2 = 3;
    public static int idx_o3 = 13;
    public static int idx_o4 = 11;
    public static int idx_o6 = 1;
    public static int idx_o7 = 0x17; // 23
    public static int idx_o8 = 1;
    public static int idx_p0 = 19;
    public static int idx_p1 = 1;
    public static int idx_p2 = 4;
    public static int idx_p3 = 14;
    public static int idx_p4 = 12;
    public static int idx_p6 = 2;
    public static int idx_p7 = 0x18; // 24
    public static int idx_p8 = 2;
    public static int idx_q = 0;
    public static int idx_q0 = 20;
    public static int idx_q2 = 5;
    public static int idx_q3 = 15;
    public static int idx_q6 = 3;
    public static int idx_q7 = 0x19; // 25
    public static int idx_r = 1;
    public static int idx_r0 = 21;
    public static int idx_r1 = 0;
    public static int idx_r2 = 6;
    public static int idx_r3 = 16;
    public static int idx_r4 = 0;
    public static int idx_r5 = 0;
    public static int idx_r6 = 4;
    public static int idx_r7 = 0x1a; // 26
    public static int idx_s = 2;
    public static int idx_s0 = 22;
    public static int idx_s1 = 1;
    public static int idx_s2 = 7;
    public static int idx_s3 = 17;
    public static int idx_s4 = 1;
    public static int idx_s6 = 5;
    public static int idx_s7 = 0x1b; // 27
    public static int idx_t = 3;
    public static int idx_t0 = 24;
    public static int idx_t1 = 2;
    public static int idx_t2 = 8;
    public static int idx_t3 = 18;
    public static int idx_t4 = 2;
    public static int idx_t6 = 6;
    public static int idx_t7 = 0x1c; // 28
    public static int idx_u = 4;
    public static int idx_u2 = 9;
    public static int idx_u3 = 19;
    public static int idx_u4 = 3;
    public static int idx_u6 = 7;
    public static int idx_u7 = 0x1d; // 29
    public static int idx_v = 5;
    public static int idx_v0 = 0;
    public static int idx_v1 = 0;
    public static int idx_v2 = 10;
    public static int idx_v3 = 21;
    public static int idx_v4 = 4;
    public static int idx_v5 = 0;
    public static int idx_v6 = 8;
    public static int idx_v7 = 0x1e; // 30
    public static int idx_w = 6;
    public static int idx_w1 = 1;
    public static int idx_w2 = 11;
    public static int idx_w3 = 22;
    public static int idx_w4 = 6;
    public static int idx_w5 = 1;
    public static int idx_w6 = 9;
    public static int idx_w7 = 0x1f; // 31
    public static int idx_x = 7;
    public static int idx_x0 = 0;
    public static int idx_x1 = 2;
    public static int idx_x2 = 12;
    public static int idx_x3 = 23;
    public static int idx_x4 = 7;
    public static int idx_x5 = 2;
    public static int idx_x6 = 10;
    public static int idx_x7 = 0x20; // 32
    public static int idx_y = 8;
    public static int idx_y0 = 1;
    public static int idx_y1 = 3;
    public static int idx_y2 = 15;
    public static int idx_y4 = 8;
    public static int idx_y5 = 3;
    public static int idx_y6 = 11;
    public static int idx_y7 = 0x21; // 33
    public static int idx_z = 9;
    public static int idx_z0 = 3;
    public static int idx_z1 = 4;
    public static int idx_z2 = 16;
    public static int idx_z3 = 0;
    public static int idx_z4 = 9;
    public static int idx_z5 = 4;
    public static int idx_z6 = 12;
    public static int idx_z7 = 0x22; // 34

    /**
     * Every array below lists its ids in ascending numeric order, so the values starting 1684
     * always come before those starting 2130. The position of an id in that order is what the idx_
     * fields record. Inserting or removing an id shifts every position after it, and any index
     * pointing past that spot must be updated with it.
     */
    public static int[] ids_a   = new int[] {16842964, 16843919, 16844096, 2130969074, 2130969108, 2130969435, 2130969436, 2130969437, 2130969884};
    public static int[] ids_k   = new int[] {2130969875, 2130969876, 2130969880, 2130969881};
    public static int[] ids_l   = new int[] {2130969429, 2130969430, 2130969431};
    /**
     * ids_p has 28 entries, so any index read from it must lie between 0 and 27.
     */
    public static int[] ids_p   = new int[] {2130968648, 2130968661, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130969260, 2130969261, 2130969348, 2130969548, 2130969555, 2130969640, 2130969642, 2130970147, 2130970148};
    public static int[] ids_S   = new int[] {16843065, 2130969243, 2130969285, 2130969288, 2130969293, 2130969567, 2130969812, 2130969814, 2130970101, 2130970104, 2130970124, 2130970157, 2130970163, 2130970165, 2130970166, 2130970167};
    public static int[] ids_T   = new int[] {2130968621, 2130968669, 2130969074, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969247, 2130969562, 2130969632, 2130969656, 2130969658, 2130969659, 2130969734};
    public static int[] ids_U   = new int[] {16843072, 2130968930, 2130969308, 2130969767, 2130969778};
    /**
     * ids_V has 25 entries, and its first three ids are the smaller values. Its app-range ids
     * therefore begin at position 3.
     */
    public static int[] ids_V   = new int[] {16843039, 16843040, 16843840, 2130968669, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968704, 2130968705, 2130968706, 2130968707, 2130969215, 2130969486, 2130969487, 2130969488, 2130969656, 2130969658, 2130969659, 2130969663, 2130969767, 2130969778, 2130969811};
    public static int[] ids_u0  = new int[] {2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769};
    /**
     * ids_w0 has 42 entries, covering positions 0 to 41. That is exactly enough for the highest
     * value in the run of fields ending in 1.
     */
    public static int[] ids_w0  = new int[] {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968780, 2130968781, 2130968785, 2130968786, 2130968789, 2130968790, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968804, 2130968805, 2130968806, 2130968808, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130969094, 2130969244, 2130969264, 2130969270, 2130969738, 2130969767, 2130969778, 2130969820, 2130970018, 2130970034};
    public static int[] ids_l1  = new int[] {2130968779, 2130968800, 2130968801, 2130968802, 2130969764, 2130969843, 2130969845};
    public static int[] ids_m1  = new int[] {2130969284, 2130969287, 2130969289, 2130969291, 2130969292};
    public static int[] ids_n1  = new int[] {2130968823, 2130968826};
    public static int[] ids_q1  = new int[] {2130968824, 2130969520, 2130969765};
    public static int[] ids_u1  = new int[] {2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968971, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969141, 2130969209, 2130969554, 2130969745, 2130969747, 2130969885, 2130969896, 2130969898, 2130970070, 2130970072, 2130970073, 2130970080, 2130970081, 2130970084, 2130970087};
    public static int[] ids_c2  = new int[] {2130969359, 2130969360};
    public static int[] ids_f2  = new int[] {2130968669, 2130969656, 2130969663};
    public static int[] ids_g2  = new int[] {2130968838, 2130969074, 2130969131, 2130969132, 2130969244, 2130969820, 2130969834};
    public static int[] ids_h2  = new int[] {2130968695, 2130968696};
    public static int[] ids_k2  = new int[] {16842766, 2130968669, 2130968670, 2130968711, 2130969074, 2130969094, 2130969149, 2130969150, 2130969244, 2130969262, 2130969552, 2130969711, 2130969738, 2130969767, 2130969778, 2130969820, 2130970140};
    /**
     * ids_A2 holds a single id, so 0 is the only valid index into it. The same id is also position
     * 0 of ids_h2.
     */
    public static int[] ids_A2  = new int[] {2130968695};
    public static int[] ids_C2  = new int[] {2130968669, 2130969484, 2130969486, 2130969487, 2130969488};
    public static int[] ids_D2  = new int[] {2130969257, 2130969440};
    public static int[] ids_E2  = new int[] {16843017, 16843264, 2130969211};
    public static int[] ids_I2  = new int[] {2130969484, 2130969486, 2130969487, 2130969488, 2130969656, 2130969658, 2130969659, 2130969661, 2130969663};
    public static int[] ids_J2  = new int[] {2130969283, 2130969290, 2130970118, 2130970122, 2130970123};
    public static int[] ids_K2  = new int[] {2130968938, 2130968939, 2130968954, 2130969288, 2130969292};
    public static int[] ids_L2  = new int[] {2130968662, 2130968663, 2130968664, 2130968665, 2130968669};
    public static int[] ids_R2  = new int[] {2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494};
    public static int[] ids_S2  = new int[] {16843296, 16843916, 2130969064, 2130969838, 2130969839, 2130969840, 2130969841};
    public static int[] ids_a3  = new int[] {16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968669, 2130968670, 2130968982, 2130969074, 2130969263, 2130969265, 2130969267, 2130969268, 2130969271, 2130969272, 2130969650, 2130969738, 2130969767, 2130969778, 2130969887, 2130969888, 2130970086};
    public static int[] ids_y3  = new int[] {16842766, 16843027, 2130968746, 2130969296, 2130969767, 2130969778};
    public static int[] ids_F3  = new int[] {16842766, 16843027, 2130968778, 2130969296, 2130969764, 2130969767, 2130969778, 2130969845};
    public static int[] ids_K3  = new int[] {16843277, 2130968669, 2130969010, 2130969011, 2130969012, 2130969013, 2130969639, 2130969721, 2130970205, 2130970206, 2130970207};
    public static int[] ids_U3  = new int[] {16843191, 16843192, 16843193, 16843194, 2130969305, 2130969319, 2130969320, 2130969327, 2130969328, 2130969333};
    public static int[] ids_f4  = new int[] {16843237, 2130968754, 2130968780, 2130968782, 2130968783, 2130968784, 2130968785, 2130969738, 2130969767, 2130969778, 2130969877, 2130969887, 2130969888};
    public static int[] ids_q4  = new int[] {16843015, 2130968738, 2130968740, 2130968742, 2130968743, 2130968749, 2130968770, 2130968787, 2130969097, 2130969104, 2130970142};
    public static int[] ids_B4  = new int[] {2130969878, 2130969879};
    public static int[] ids_C4  = new int[] {2130969036, 2130969041, 2130969042, 2130969044, 2130969350};
    public static int[] ids_H4  = new int[] {2130968749, 2130970142};
    /**
     * ids_K4 has only two entries, so only indices 0 and 1 can be used with it. Both of its ids
     * also appear in many larger arrays at other positions.
     */
    public static int[] ids_K4  = new int[] {2130969767, 2130969778};
    public static int[] ids_N4  = new int[] {2130969009, 2130969886};
    public static int[] ids_Q4  = new int[] {2130970044, 2130970045, 2130970046, 2130970047, 2130970106, 2130970107, 2130970108};
    public static int[] ids_R4  = new int[] {16843958, 16844144, 16844159, 2130969207, 2130969439};
    public static int[] ids_X4  = new int[] {16842804, 16844159, 2130969439};
    public static int[] ids_b5  = new int[] {2130968669, 2130968825, 2130969339};
    public static int[] ids_c5  = new int[] {2130969459, 2130969461, 2130969632, 2130969897, 2130970071};
    public static int[] ids_i5  = new int[] {16843093, 16843097, 16843173, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969116, 2130969130, 2130969485, 2130969767};
    public static int[] ids_j5  = new int[] {2130968614, 2130968669, 2130969074, 2130969258, 2130969259, 2130969266, 2130969303, 2130969304, 2130969306, 2130969309, 2130969311, 2130969312, 2130969316, 2130969317, 2130969318, 2130969330, 2130969331, 2130969332, 2130969333, 2130969343, 2130969344, 2130969347, 2130969559, 2130969561};
    public static int[] ids_k5  = new int[] {2130968837, 2130968963, 2130969108, 2130969115, 2130969117, 2130969118, 2130969236, 2130969237, 2130969314, 2130969326, 2130969563, 2130969656, 2130969661, 2130969663, 2130969748, 2130969767, 2130969778, 2130969894};
    /**
     * ids_l5 has 38 entries, covering positions 0 to 37. An index of 38 or more, such as idx_i1 at
     * 39, would fall outside it.
     */
    public static int[] ids_l5  = new int[] {16842931, 16842964, 16842973, 16843039, 2130968714, 2130969041, 2130969042, 2130969062, 2130969074, 2130969091, 2130969236, 2130969304, 2130969307, 2130969310, 2130969311, 2130969312, 2130969313, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969329, 2130969331, 2130969333, 2130969334, 2130969561, 2130969767, 2130969778, 2130969872, 2130969890, 2130969891, 2130969892, 2130969893, 2130970095};
    /**
     * Single-entry arrays such as ids_m5, ids_p5, ids_q5, ids_i6, ids_k6 and ids_O6 accept only
     * index 0. Any field holding a larger value cannot be used with them.
     */
    public static int[] ids_m5  = new int[] {2130969520};
    public static int[] ids_o5  = new int[] {2130969568, 2130970146};
    public static int[] ids_p5  = new int[] {2130969297};
    public static int[] ids_q5  = new int[] {2130968703};
    public static int[] ids_s5  = new int[] {16842804, 16843039, 16843087, 16843088, 2130968669, 2130969015, 2130969017, 2130969074, 2130969210, 2130969245, 2130969435, 2130969436, 2130969632, 2130969887, 2130969888, 2130970014, 2130970069};
    public static int[] ids_t5  = new int[] {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968637, 2130968638, 2130968651, 2130968659, 2130968669, 2130968827, 2130968929, 2130969016, 2130969216, 2130969236, 2130969245, 2130969273, 2130969351, 2130969717, 2130969718, 2130969754, 2130969755, 2130969756, 2130969895, 2130969905, 2130970141, 2130970155};
    public static int[] ids_u5  = new int[] {2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987};
    public static int[] ids_F5  = new int[] {2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130969767, 2130969778, 2130969887, 2130969888};
    public static int[] ids_P5  = new int[] {16843039, 16843040, 16843840, 2130968669, 2130968697, 2130968976, 2130969767, 2130969778};
    /**
     * ids_V5 has 41 entries, covering positions 0 to 40. Its last two ids are 2130970119 at
     * position 39 and 2130970123 at position 40.
     */
    public static int[] ids_V5  = new int[] {16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968771, 2130969229, 2130969230, 2130969342, 2130969345, 2130969569, 2130970041, 2130970042, 2130970043, 2130970048, 2130970049, 2130970050, 2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970062, 2130970063, 2130970064, 2130970065, 2130970101, 2130970102, 2130970103, 2130970105, 2130970110, 2130970111, 2130970112, 2130970113, 2130970114, 2130970115, 2130970116, 2130970117, 2130970119, 2130970123};
    public static int[] ids_W5  = new int[] {2130969848, 2130969849, 2130969850};
    public static int[] ids_X5  = new int[] {16843039, 2130968612, 2130968640, 2130968666, 2130968669, 2130968670, 2130969074, 2130969546, 2130969767, 2130969778};
    public static int[] ids_i6  = new int[] {2130970190};
    public static int[] ids_k6  = new int[] {2130970142};
    public static int[] ids_l6  = new int[] {16842754, 16842994, 16843087};
    public static int[] ids_m6  = new int[] {2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944, 2130969946, 2130969947, 2130969949, 2130969950, 2130969951};
    public static int[] ids_O6  = new int[] {2130970023};
    /**
     * ids_Q6 is the longest array here at 75 entries, covering positions 0 to 74. Among these
     * arrays it is the only one long enough for the upper end of the run of fields ending in 7 and
     * 8, which reaches 74.
     */
    public static int[] ids_Q6  = new int[] {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968996, 2130968997, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969105, 2130969106, 2130969114, 2130969239, 2130969240, 2130969241, 2130969242, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969681, 2130969682, 2130969683, 2130969707, 2130969708, 2130969709, 2130969767, 2130969778, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969902, 2130969903, 2130969904};
    public static int[] ids_m8  = new int[] {16842804, 2130969092, 2130969093};
    public static int[] ids_q8  = new int[] {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968669, 2130969819};
}
