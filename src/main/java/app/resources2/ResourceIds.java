package app.resources2;

import resources.R;

// Resource identifiers, each field named after its hexadecimal value.
public abstract class ResourceIds {
    /**
     * Each field holds the int whose hexadecimal spelling follows the res prefix, so a name and
     * its value must always change together. For example, 0x7F0A000E is the shared base 0x7F0A0000
     * (2131361792) plus 0x0E (14), which gives 2131361806. The compiler checks neither side, so
     * renaming a field without recomputing its decimal value, or the other way round, goes
     * unnoticed.
     */
    public static int res7f0a000e = 2131361806;
    /**
     * The fields are static but not final, so they are not compile-time constants. Java reads them
     * at run time instead of copying the number into each caller, and they cannot be used as case
     * labels in a switch statement. An assignment to one of them anywhere changes the value that
     * every reader sees from then on.
     */
    public static int res7f0a0033 = 2131361843;
    /**
     * The upper 16 bits are 0x7F0A in every field of this class. Only the low 16 bits tell two ids
     * apart, here 0x0034 (52). Adding 52 to the base 2131361792 gives 2131361844.
     */
    public static int res7f0a0034 = 2131361844;
    /**
     * The top byte 0x7F keeps each value below Integer.MAX_VALUE (2147483647), so every int here
     * is positive. A top byte of 0x80 or higher would be read as a negative int.
     */
    public static int res7f0a0035 = 2131361845;
    /**
     * Entries are listed in ascending numeric order with no repeats. This keeps the hexadecimal
     * suffixes in the same order as the decimal values, so a misplaced or duplicated line stands
     * out on insertion. A gap such as 0x0035 to 0x004E is a range of ids that have no field in
     * this class.
     */
    public static int res7f0a004e = 2131361870;
    public static int res7f0a004f = 2131361871;
    public static int res7f0a0057 = 2131361879;
    public static int res7f0a0058 = 2131361880;
    public static int res7f0a0059 = 2131361881;
    public static int res7f0a0063 = 2131361891;
    public static int res7f0a0064 = 2131361892;
    public static int res7f0a0065 = 2131361893;
    public static int res7f0a006e = 2131361902;
    public static int res7f0a006f = 2131361903;
    public static int res7f0a0070 = 2131361904;
    public static int res7f0a0071 = 2131361905;
    public static int res7f0a0084 = 2131361924;
    public static int res7f0a0086 = 2131361926;
    public static int res7f0a0088 = 2131361928;
    public static int res7f0a0089 = 2131361929;
    public static int res7f0a008c = 2131361932;
    public static int res7f0a008d = 2131361933;
    public static int res7f0a008e = 2131361934;
    public static int res7f0a008f = 2131361935;
    public static int res7f0a0091 = 2131361937;
    public static int res7f0a0095 = 2131361941;
    public static int res7f0a0096 = 2131361942;
    public static int res7f0a009b = 2131361947;
    public static int res7f0a009c = 2131361948;
    public static int res7f0a009d = 2131361949;
    public static int res7f0a009e = 2131361950;
    public static int res7f0a00a0 = 2131361952;
    public static int res7f0a00a1 = 2131361953;
    public static int res7f0a00a3 = 2131361955;
    public static int res7f0a00a4 = 2131361956;
    public static int res7f0a00a5 = 2131361957;
    public static int res7f0a00a6 = 2131361958;
    public static int res7f0a00a7 = 2131361959;
    public static int res7f0a00a9 = 2131361961;
    public static int res7f0a00b6 = 2131361974;
    public static int res7f0a00bc = 2131361980;
    public static int res7f0a00bd = 2131361981;
    public static int res7f0a00be = 2131361982;
    public static int res7f0a00c1 = 2131361985;
    public static int res7f0a00c2 = 2131361986;
    public static int res7f0a00c4 = 2131361988;
    public static int res7f0a00c5 = 2131361989;
    public static int res7f0a00c9 = 2131361993;
    public static int res7f0a00d5 = 2131362005;
    public static int res7f0a00d6 = 2131362006;
    public static int res7f0a00d7 = 2131362007;
    public static int res7f0a00d8 = 2131362008;
    public static int res7f0a00d9 = 2131362009;
    public static int res7f0a00da = 2131362010;
    public static int res7f0a00db = 2131362011;
    public static int res7f0a00dc = 2131362012;
    public static int res7f0a00dd = 2131362013;
    public static int res7f0a00de = 2131362014;
    public static int res7f0a00df = 2131362015;
    public static int res7f0a00e0 = 2131362016;
    public static int res7f0a00e2 = 2131362018;
    public static int res7f0a00e6 = 2131362022;
    public static int res7f0a00e9 = 2131362025;
    public static int res7f0a00ea = 2131362026;
    public static int res7f0a00eb = 2131362027;
    public static int res7f0a00ee = 2131362030;
    public static int res7f0a00ef = 2131362031;
    public static int res7f0a00fe = 2131362046;
    public static int res7f0a00ff = 2131362047;
    /**
     * At 0x0100 the low part needs a third hexadecimal digit, but every name stays padded to four
     * digits. So 0x7F0A00FF (2131362047) is followed by 0x7F0A0100 (2131362048), exactly one
     * apart. The padding keeps alphabetical order of the names equal to numeric order of the
     * values.
     */
    public static int res7f0a0100 = 2131362048;
    public static int res7f0a0102 = 2131362050;
    public static int res7f0a0107 = 2131362055;
    public static int res7f0a0108 = 2131362056;
    public static int res7f0a0109 = 2131362057;
    public static int res7f0a010a = 2131362058;
    public static int res7f0a010b = 2131362059;
    public static int res7f0a010c = 2131362060;
    public static int res7f0a010d = 2131362061;
    public static int res7f0a0110 = 2131362064;
    public static int res7f0a0115 = 2131362069;
    public static int res7f0a0116 = 2131362070;
    public static int res7f0a011a = 2131362074;
    public static int res7f0a012a = 2131362090;
    public static int res7f0a012d = 2131362093;
    public static int res7f0a0135 = 2131362101;
    public static int res7f0a0136 = 2131362102;
    public static int res7f0a0137 = 2131362103;
    public static int res7f0a0138 = 2131362104;
    public static int res7f0a013b = 2131362107;
    public static int res7f0a013e = 2131362110;
    public static int res7f0a013f = 2131362111;
    public static int res7f0a0141 = 2131362113;
    public static int res7f0a0143 = 2131362115;
    public static int res7f0a0146 = 2131362118;
    public static int res7f0a0149 = 2131362121;
    public static int res7f0a014e = 2131362126;
    public static int res7f0a014f = 2131362127;
    public static int res7f0a0150 = 2131362128;
    public static int res7f0a0151 = 2131362129;
    public static int res7f0a0153 = 2131362131;
    public static int res7f0a0154 = 2131362132;
    public static int res7f0a0155 = 2131362133;
    public static int res7f0a0156 = 2131362134;
    public static int res7f0a015d = 2131362141;
    public static int res7f0a015e = 2131362142;
    public static int res7f0a015f = 2131362143;
    public static int res7f0a016a = 2131362154;
    public static int res7f0a016d = 2131362157;
    public static int res7f0a016e = 2131362158;
    public static int res7f0a0177 = 2131362167;
    public static int res7f0a017c = 2131362172;
    public static int res7f0a017e = 2131362174;
    public static int res7f0a0188 = 2131362184;
    public static int res7f0a0189 = 2131362185;
    public static int res7f0a018b = 2131362187;
    public static int res7f0a0192 = 2131362194;
    public static int res7f0a019a = 2131362202;
    public static int res7f0a01a3 = 2131362211;
    public static int res7f0a01a4 = 2131362212;
    /**
     * The numbering jumps from 0x01A4 to 0x01D7, which skips 50 ids between 2131362212 and
     * 2131362263. Nothing in this class makes neighbouring fields consecutive, so adding one to a
     * field's value can reach an id that is not declared here.
     */
    public static int res7f0a01d7 = 2131362263;
    public static int res7f0a01db = 2131362267;
    public static int res7f0a01de = 2131362270;
    public static int res7f0a01df = 2131362271;
    public static int res7f0a01e0 = 2131362272;
    public static int res7f0a01e1 = 2131362273;
    public static int res7f0a01e5 = 2131362277;
    public static int res7f0a01e6 = 2131362278;
    public static int res7f0a01e7 = 2131362279;
    public static int res7f0a01f7 = 2131362295;
    public static int res7f0a01f8 = 2131362296;
    public static int res7f0a01f9 = 2131362297;
    public static int res7f0a01fa = 2131362298;
    public static int res7f0a01fb = 2131362299;
    public static int res7f0a01fc = 2131362300;
    public static int res7f0a01fd = 2131362301;
    public static int res7f0a01fe = 2131362302;
    public static int res7f0a0203 = 2131362307;
    public static int res7f0a0207 = 2131362311;
    public static int res7f0a020a = 2131362314;
    public static int res7f0a020b = 2131362315;
    public static int res7f0a020c = 2131362316;
    public static int res7f0a0210 = 2131362320;
    public static int res7f0a0211 = 2131362321;
    public static int res7f0a0218 = 2131362328;
    public static int res7f0a0219 = 2131362329;
    public static int res7f0a021a = 2131362330;
    public static int res7f0a021b = 2131362331;
    public static int res7f0a0222 = 2131362338;
    public static int res7f0a0224 = 2131362340;
    public static int res7f0a0225 = 2131362341;
    public static int res7f0a022f = 2131362351;
    public static int res7f0a0230 = 2131362352;
    public static int res7f0a0234 = 2131362356;
    public static int res7f0a0235 = 2131362357;
    public static int res7f0a0236 = 2131362358;
    public static int res7f0a0237 = 2131362359;
    public static int res7f0a0238 = 2131362360;
    public static int res7f0a0239 = 2131362361;
    public static int res7f0a023a = 2131362362;
    public static int res7f0a0242 = 2131362370;
    public static int res7f0a0243 = 2131362371;
    public static int res7f0a0249 = 2131362377;
    public static int res7f0a024b = 2131362379;
    public static int res7f0a024c = 2131362380;
    public static int res7f0a024d = 2131362381;
    public static int res7f0a024e = 2131362382;
    public static int res7f0a0252 = 2131362386;
    public static int res7f0a0254 = 2131362388;
    public static int res7f0a0257 = 2131362391;
    public static int res7f0a0258 = 2131362392;
    public static int res7f0a0259 = 2131362393;
    public static int res7f0a0267 = 2131362407;
    public static int res7f0a0268 = 2131362408;
    public static int res7f0a0269 = 2131362409;
    public static int res7f0a026a = 2131362410;
    public static int res7f0a026b = 2131362411;
    public static int res7f0a026c = 2131362412;
    public static int res7f0a026d = 2131362413;
    public static int res7f0a026e = 2131362414;
    public static int res7f0a026f = 2131362415;
    /**
     * The run from 0x0267 to 0x0289 is consecutive except for 0x027A. That id lies 19 above 0x0267
     * (2131362407 + 19 = 2131362426) and has no field.
     */
    public static int res7f0a0270 = 2131362416;
    public static int res7f0a0271 = 2131362417;
    public static int res7f0a0272 = 2131362418;
    public static int res7f0a0273 = 2131362419;
    public static int res7f0a0274 = 2131362420;
    public static int res7f0a0275 = 2131362421;
    public static int res7f0a0276 = 2131362422;
    public static int res7f0a0277 = 2131362423;
    public static int res7f0a0278 = 2131362424;
    public static int res7f0a0279 = 2131362425;
    public static int res7f0a027b = 2131362427;
    public static int res7f0a027c = 2131362428;
    public static int res7f0a027d = 2131362429;
    public static int res7f0a027e = 2131362430;
    public static int res7f0a027f = 2131362431;
    public static int res7f0a0280 = 2131362432;
    public static int res7f0a0281 = 2131362433;
    public static int res7f0a0282 = 2131362434;
    public static int res7f0a0283 = 2131362435;
    public static int res7f0a0284 = 2131362436;
    public static int res7f0a0285 = 2131362437;
    public static int res7f0a0286 = 2131362438;
    public static int res7f0a0287 = 2131362439;
    public static int res7f0a0288 = 2131362440;
    public static int res7f0a0289 = 2131362441;
    public static int res7f0a0295 = 2131362453;
    public static int res7f0a0297 = 2131362455;
    public static int res7f0a0298 = 2131362456;
    public static int res7f0a0299 = 2131362457;
    public static int res7f0a029a = 2131362458;
    public static int res7f0a029b = 2131362459;
    public static int res7f0a029e = 2131362462;
    public static int res7f0a029f = 2131362463;
    public static int res7f0a02a1 = 2131362465;
    public static int res7f0a02a2 = 2131362466;
    public static int res7f0a02a3 = 2131362467;
    public static int res7f0a02a4 = 2131362468;
    public static int res7f0a02a8 = 2131362472;
    public static int res7f0a02a9 = 2131362473;
    public static int res7f0a02b2 = 2131362482;
    public static int res7f0a02b3 = 2131362483;
    public static int res7f0a02b8 = 2131362488;
    public static int res7f0a02bc = 2131362492;
    public static int res7f0a02c1 = 2131362497;
    public static int res7f0a02c2 = 2131362498;
    public static int res7f0a02c3 = 2131362499;
    public static int res7f0a02c4 = 2131362500;
    public static int res7f0a02c5 = 2131362501;
    public static int res7f0a02c6 = 2131362502;
    public static int res7f0a02c7 = 2131362503;
    public static int res7f0a02c8 = 2131362504;
    public static int res7f0a02c9 = 2131362505;
    public static int res7f0a02ca = 2131362506;
    public static int res7f0a02cb = 2131362507;
    public static int res7f0a02cc = 2131362508;
    public static int res7f0a02cd = 2131362509;
    public static int res7f0a02ce = 2131362510;
    public static int res7f0a02cf = 2131362511;
    public static int res7f0a02d0 = 2131362512;
    public static int res7f0a02d1 = 2131362513;
    public static int res7f0a02d2 = 2131362514;
    public static int res7f0a02d3 = 2131362515;
    public static int res7f0a02d4 = 2131362516;
    public static int res7f0a02d5 = 2131362517;
    public static int res7f0a02d6 = 2131362518;
    public static int res7f0a02d7 = 2131362519;
    public static int res7f0a02d8 = 2131362520;
    public static int res7f0a02d9 = 2131362521;
    public static int res7f0a02da = 2131362522;
    public static int res7f0a02db = 2131362523;
    public static int res7f0a02dc = 2131362524;
    public static int res7f0a02dd = 2131362525;
    public static int res7f0a02de = 2131362526;
    public static int res7f0a02df = 2131362527;
    public static int res7f0a02e0 = 2131362528;
    public static int res7f0a02e1 = 2131362529;
    public static int res7f0a02e3 = 2131362531;
    public static int res7f0a02e4 = 2131362532;
    public static int res7f0a02e7 = 2131362535;
    public static int res7f0a02f3 = 2131362547;
    public static int res7f0a02f4 = 2131362548;
    public static int res7f0a02f6 = 2131362550;
    public static int res7f0a02f7 = 2131362551;
    public static int res7f0a02f8 = 2131362552;
    public static int res7f0a02f9 = 2131362553;
    public static int res7f0a02fa = 2131362554;
    public static int res7f0a02fd = 2131362557;
    public static int res7f0a02fe = 2131362558;
    public static int res7f0a02ff = 2131362559;
    public static int res7f0a0300 = 2131362560;
    public static int res7f0a0301 = 2131362561;
    public static int res7f0a0303 = 2131362563;
    public static int res7f0a0306 = 2131362566;
    public static int res7f0a030b = 2131362571;
    public static int res7f0a0321 = 2131362593;
    public static int res7f0a0324 = 2131362596;
    public static int res7f0a0326 = 2131362598;
    public static int res7f0a0329 = 2131362601;
    public static int res7f0a032a = 2131362602;
    public static int res7f0a032f = 2131362607;
    public static int res7f0a0330 = 2131362608;
    public static int res7f0a0331 = 2131362609;
    /**
     * Another gap: 0x0331 (2131362609) is followed directly by 0x0357 (2131362647), 38 apart. Code
     * that walks ids by adding one would pass 37 values that have no field.
     */
    public static int res7f0a0357 = 2131362647;
    public static int res7f0a0358 = 2131362648;
    public static int res7f0a0359 = 2131362649;
    public static int res7f0a036b = 2131362667;
    public static int res7f0a0377 = 2131362679;
    public static int res7f0a0378 = 2131362680;
    public static int res7f0a0388 = 2131362696;
    public static int res7f0a0389 = 2131362697;
    public static int res7f0a038a = 2131362698;
    public static int res7f0a038d = 2131362701;
    public static int res7f0a0395 = 2131362709;
    public static int res7f0a0396 = 2131362710;
    public static int res7f0a039a = 2131362714;
    public static int res7f0a039b = 2131362715;
    public static int res7f0a03b7 = 2131362743;
    public static int res7f0a03c0 = 2131362752;
    public static int res7f0a03c1 = 2131362753;
    public static int res7f0a03ca = 2131362762;
    public static int res7f0a03cd = 2131362765;
    public static int res7f0a03ce = 2131362766;
    public static int res7f0a03cf = 2131362767;
    public static int res7f0a03d1 = 2131362769;
    public static int res7f0a03d3 = 2131362771;
    public static int res7f0a03d5 = 2131362773;
    public static int res7f0a03d7 = 2131362775;
    public static int res7f0a03d9 = 2131362777;
    public static int res7f0a03da = 2131362778;
    public static int res7f0a03de = 2131362782;
    public static int res7f0a03df = 2131362783;
    public static int res7f0a03e0 = 2131362784;
    public static int res7f0a03e1 = 2131362785;
    public static int res7f0a03e2 = 2131362786;
    public static int res7f0a03e3 = 2131362787;
    public static int res7f0a03e4 = 2131362788;
    public static int res7f0a03e5 = 2131362789;
    public static int res7f0a03eb = 2131362795;
    public static int res7f0a03ec = 2131362796;
    public static int res7f0a03ed = 2131362797;
    public static int res7f0a03ee = 2131362798;
    public static int res7f0a03f2 = 2131362802;
    public static int res7f0a03f3 = 2131362803;
    public static int res7f0a03f4 = 2131362804;
    public static int res7f0a03f5 = 2131362805;
    public static int res7f0a03f6 = 2131362806;
    public static int res7f0a03f7 = 2131362807;
    public static int res7f0a03f8 = 2131362808;
    public static int res7f0a03f9 = 2131362809;
    public static int res7f0a03fa = 2131362810;
    public static int res7f0a03fb = 2131362811;
    public static int res7f0a03fd = 2131362813;
    public static int res7f0a03fe = 2131362814;
    public static int res7f0a03ff = 2131362815;
    /**
     * 0x7F0A0400 is the base 2131361792 plus 1024, which gives 2131362816. The low 16 bits can
     * reach at most 0xFFFF, so any id with the 0x7F0A prefix lies between 2131361792 and
     * 2131427327. That range ends just below the 0x7F0B prefix used in ExtraResourceIds.
     */
    public static int res7f0a0400 = 2131362816;
    public static int res7f0a0401 = 2131362817;
    public static int res7f0a0402 = 2131362818;
    public static int res7f0a0404 = 2131362820;
    public static int res7f0a0408 = 2131362824;
    public static int res7f0a0409 = 2131362825;
    public static int res7f0a040a = 2131362826;
    public static int res7f0a040b = 2131362827;
    public static int res7f0a040c = 2131362828;
    public static int res7f0a040d = 2131362829;
    public static int res7f0a040e = 2131362830;
    public static int res7f0a040f = 2131362831;
    public static int res7f0a0413 = 2131362835;
    public static int res7f0a0414 = 2131362836;
    public static int res7f0a0416 = 2131362838;
    public static int res7f0a0417 = 2131362839;
    public static int res7f0a041f = 2131362847;
    public static int res7f0a0423 = 2131362851;
    public static int res7f0a0424 = 2131362852;
    public static int res7f0a042c = 2131362860;
    public static int res7f0a042d = 2131362861;
    public static int res7f0a042e = 2131362862;
    public static int res7f0a042f = 2131362863;
    public static int res7f0a0430 = 2131362864;
    public static int res7f0a0431 = 2131362865;
    public static int res7f0a0432 = 2131362866;
    public static int res7f0a0433 = 2131362867;
    public static int res7f0a0434 = 2131362868;
    public static int res7f0a0435 = 2131362869;
    public static int res7f0a043e = 2131362878;
    public static int res7f0a043f = 2131362879;
    public static int res7f0a0441 = 2131362881;
    public static int res7f0a0443 = 2131362883;
    public static int res7f0a0444 = 2131362884;
    public static int res7f0a0449 = 2131362889;
    public static int res7f0a044a = 2131362890;
    public static int res7f0a044b = 2131362891;
    public static int res7f0a044c = 2131362892;
    public static int res7f0a044d = 2131362893;
    public static int res7f0a044f = 2131362895;
    public static int res7f0a0455 = 2131362901;
    public static int res7f0a0457 = 2131362903;
    public static int res7f0a0458 = 2131362904;
    public static int res7f0a045a = 2131362906;
    public static int res7f0a045b = 2131362907;
    public static int res7f0a0468 = 2131362920;
    public static int res7f0a0469 = 2131362921;
    public static int res7f0a046e = 2131362926;
    public static int res7f0a0472 = 2131362930;
    public static int res7f0a0473 = 2131362931;
    public static int res7f0a0474 = 2131362932;
    public static int res7f0a0476 = 2131362934;
    public static int res7f0a0479 = 2131362937;
    public static int res7f0a047a = 2131362938;
    public static int res7f0a047b = 2131362939;
    public static int res7f0a047c = 2131362940;
    public static int res7f0a047f = 2131362943;
    public static int res7f0a0489 = 2131362953;
    public static int res7f0a048a = 2131362954;
    public static int res7f0a048b = 2131362955;
    public static int res7f0a048d = 2131362957;
    public static int res7f0a0492 = 2131362962;
    public static int res7f0a049a = 2131362970;
    public static int res7f0a04ba = 2131363002;
    public static int res7f0a04c3 = 2131363011;
    public static int res7f0a04c4 = 2131363012;
    public static int res7f0a04c7 = 2131363015;
    public static int res7f0a04c8 = 2131363016;
    public static int res7f0a04c9 = 2131363017;
    public static int res7f0a04ca = 2131363018;
    public static int res7f0a04cc = 2131363020;
    public static int res7f0a04cd = 2131363021;
    public static int res7f0a04ce = 2131363022;
    public static int res7f0a04cf = 2131363023;
    public static int res7f0a04d0 = 2131363024;
    public static int res7f0a04d1 = 2131363025;
    public static int res7f0a04d2 = 2131363026;
    public static int res7f0a04d3 = 2131363027;
    public static int res7f0a04d5 = 2131363029;
    public static int res7f0a04d6 = 2131363030;
    public static int res7f0a04d7 = 2131363031;
    public static int res7f0a04d8 = 2131363032;
    public static int res7f0a04d9 = 2131363033;
    public static int res7f0a04da = 2131363034;
    public static int res7f0a04db = 2131363035;
    public static int res7f0a04dc = 2131363036;
    public static int res7f0a04de = 2131363038;
    public static int res7f0a04f0 = 2131363056;
    public static int res7f0a04f2 = 2131363058;
    public static int res7f0a04f8 = 2131363064;
    public static int res7f0a0506 = 2131363078;
    public static int res7f0a0509 = 2131363081;
    public static int res7f0a050a = 2131363082;
    public static int res7f0a050c = 2131363084;
    public static int res7f0a050d = 2131363085;
    public static int res7f0a050e = 2131363086;
    public static int res7f0a050f = 2131363087;
    public static int res7f0a0511 = 2131363089;
    public static int res7f0a0513 = 2131363091;
    public static int res7f0a0516 = 2131363094;
    public static int res7f0a0517 = 2131363095;
    public static int res7f0a0518 = 2131363096;
    public static int res7f0a0519 = 2131363097;
    public static int res7f0a051a = 2131363098;
    public static int res7f0a0520 = 2131363104;
    public static int res7f0a0521 = 2131363105;
    public static int res7f0a0522 = 2131363106;
    public static int res7f0a0530 = 2131363120;
    public static int res7f0a0531 = 2131363121;
    public static int res7f0a0532 = 2131363122;
    public static int res7f0a0533 = 2131363123;
    public static int res7f0a0534 = 2131363124;
    public static int res7f0a0535 = 2131363125;
    public static int res7f0a0536 = 2131363126;
    public static int res7f0a0537 = 2131363127;
    public static int res7f0a0538 = 2131363128;
    public static int res7f0a0539 = 2131363129;
    public static int res7f0a053a = 2131363130;
    public static int res7f0a053b = 2131363131;
    public static int res7f0a053c = 2131363132;
    public static int res7f0a053d = 2131363133;
    public static int res7f0a053e = 2131363134;
    public static int res7f0a0540 = 2131363136;
    public static int res7f0a0541 = 2131363137;
    public static int res7f0a0542 = 2131363138;
    public static int res7f0a0543 = 2131363139;
    public static int res7f0a0544 = 2131363140;
    public static int res7f0a0547 = 2131363143;
    public static int res7f0a0548 = 2131363144;
    public static int res7f0a0549 = 2131363145;
    public static int res7f0a054a = 2131363146;
    public static int res7f0a054b = 2131363147;
    public static int res7f0a054c = 2131363148;
    public static int res7f0a054d = 2131363149;
    public static int res7f0a054e = 2131363150;
    public static int res7f0a054f = 2131363151;
    public static int res7f0a0550 = 2131363152;
    public static int res7f0a0551 = 2131363153;
    public static int res7f0a0552 = 2131363154;
    public static int res7f0a0554 = 2131363156;
    public static int res7f0a0555 = 2131363157;
    public static int res7f0a0556 = 2131363158;
    public static int res7f0a0557 = 2131363159;
    public static int res7f0a0558 = 2131363160;
    public static int res7f0a0559 = 2131363161;
    public static int res7f0a055a = 2131363162;
    public static int res7f0a055b = 2131363163;
    public static int res7f0a055c = 2131363164;
    public static int res7f0a055d = 2131363165;
    public static int res7f0a055e = 2131363166;
    public static int res7f0a055f = 2131363167;
    public static int res7f0a0565 = 2131363173;
    public static int res7f0a0566 = 2131363174;
    public static int res7f0a0567 = 2131363175;
    public static int res7f0a0568 = 2131363176;
    public static int res7f0a0569 = 2131363177;
    public static int res7f0a056a = 2131363178;
    public static int res7f0a056b = 2131363179;
    public static int res7f0a056c = 2131363180;
    public static int res7f0a056d = 2131363181;
    public static int res7f0a056e = 2131363182;
    public static int res7f0a056f = 2131363183;
    public static int res7f0a0570 = 2131363184;
    public static int res7f0a0571 = 2131363185;
    public static int res7f0a0572 = 2131363186;
    public static int res7f0a0573 = 2131363187;
    public static int res7f0a0574 = 2131363188;
    public static int res7f0a0575 = 2131363189;
    public static int res7f0a0576 = 2131363190;
    public static int res7f0a0577 = 2131363191;
    public static int res7f0a0578 = 2131363192;
    public static int res7f0a0579 = 2131363193;
    public static int res7f0a057a = 2131363194;
    public static int res7f0a057b = 2131363195;
    public static int res7f0a057c = 2131363196;
    public static int res7f0a057d = 2131363197;
    public static int res7f0a057e = 2131363198;
    public static int res7f0a057f = 2131363199;
    public static int res7f0a0580 = 2131363200;
    public static int res7f0a0581 = 2131363201;
    public static int res7f0a0582 = 2131363202;
    public static int res7f0a0583 = 2131363203;
    public static int res7f0a0584 = 2131363204;
    /**
     * The suffix jumps from 0x0584 to 0x059E, a difference of 26 (2131363204 to 2131363230).
     * Before this gap, 0x0565 through 0x0584 is a consecutive run of 32 fields.
     */
    public static int res7f0a059e = 2131363230;
    public static int res7f0a059f = 2131363231;
    public static int res7f0a05a0 = 2131363232;
    public static int res7f0a05a1 = 2131363233;
    public static int res7f0a05a2 = 2131363234;
    public static int res7f0a05a3 = 2131363235;
    public static int res7f0a05a4 = 2131363236;
    public static int res7f0a05a5 = 2131363237;
    public static int res7f0a05a6 = 2131363238;
    public static int res7f0a05a7 = 2131363239;
    public static int res7f0a05a8 = 2131363240;
    public static int res7f0a05ab = 2131363243;
    public static int res7f0a05ad = 2131363245;
    public static int res7f0a05b0 = 2131363248;
    public static int res7f0a05b1 = 2131363249;
    public static int res7f0a05b7 = 2131363255;
    public static int res7f0a05b8 = 2131363256;
    public static int res7f0a05bc = 2131363260;
    public static int res7f0a05bd = 2131363261;
    public static int res7f0a05be = 2131363262;
    public static int res7f0a05c0 = 2131363264;
    public static int res7f0a05c3 = 2131363267;
    public static int res7f0a05c4 = 2131363268;
    public static int res7f0a05c5 = 2131363269;
    public static int res7f0a05c7 = 2131363271;
    public static int res7f0a05d2 = 2131363282;
    public static int res7f0a05d3 = 2131363283;
    public static int res7f0a05d4 = 2131363284;
    public static int res7f0a05df = 2131363295;
    public static int res7f0a05e1 = 2131363297;
    public static int res7f0a05e2 = 2131363298;
    public static int res7f0a05e3 = 2131363299;
    public static int res7f0a05e4 = 2131363300;
    public static int res7f0a05e8 = 2131363304;
    public static int res7f0a05e9 = 2131363305;
    public static int res7f0a05ea = 2131363306;
    public static int res7f0a05eb = 2131363307;
    public static int res7f0a05ec = 2131363308;
    public static int res7f0a05ee = 2131363310;
    /**
     * This is the highest id in the class: the base 2131361792 plus 0x05F2 (1522) gives
     * 2131363314. A new field with a larger suffix belongs after this line to keep the ascending
     * order.
     */
    public static int res7f0a05f2 = 2131363314;

    public static int ad_advertiser = R.id.ad_advertiser;
    public static int ad_body = R.id.ad_body;
    public static int ad_call_to_action = R.id.ad_call_to_action;
    public static int ad_headline = R.id.ad_headline;
    public static int ad_icon = R.id.ad_icon;
    public static int ad_media = R.id.ad_media;
    public static int native_ad_view = R.id.native_ad_view;
    public static int frame_content = R.id.frame_content;
    public static int qk_text = R.id.qk_text;
    public static int guideRoot = R.id.guideRoot;

    public static int originalMarginsTag = R.id.originalMarginsTag;
    public static int originalPaddingTag = R.id.originalPaddingTag;
    public static int cornerLayer = R.id.cornerLayer;

    public static int actionDelete = R.id.actionDelete;
    public static int actionResize = R.id.actionResize;
    public static int actionMove = R.id.actionMove;
    public static int actionTap = R.id.actionTap;
    public static int actionEdit = R.id.actionEdit;

    public static int animation_view = R.id.animation_view;
    public static int lottie_icon = R.id.lottie_icon;
    public static int content_frame = R.id.content_frame;
    public static int lottie_title = R.id.lottie_title;
    public static int lottie_subtitle = R.id.lottie_subtitle;

    public static int shapeImage = R.id.shapeImage;
    public static int shapeLabel = R.id.shapeLabel;
    public static int shapeDivider = R.id.shapeDivider;
    public static int actionButton = R.id.actionButton;
    public static int buttonImage = R.id.buttonImage;
    public static int itemLabel = R.id.itemLabel;

    // side page, web search and news reader
    public static int firstFrame = R.id.firstFrame;
    public static int secondFrame = R.id.secondFrame;
    public static int recyclerView = R.id.recyclerView;
    public static int row_icon = R.id.row_icon;
    public static int row_thumb = R.id.row_thumb;
    public static int row_left_layout = R.id.row_left_layout;
    public static int row_right_layout = R.id.row_right_layout;
    public static int row_title = R.id.row_title;
    public static int row_subtitle = R.id.row_subtitle;
    public static int cardIcon = R.id.cardIcon;
    public static int cardTitle = R.id.cardTitle;
    public static int caption_text = R.id.caption_text;
    public static int searchField = R.id.searchField;
    public static int firstIcon = R.id.firstIcon;
    public static int thirdIcon = R.id.thirdIcon;
    public static int fourthIcon = R.id.fourthIcon;
    public static int searchLayout = R.id.searchLayout;
    public static int searchList = R.id.searchList;
    public static int tabFrame = R.id.tabFrame;
    public static int tabIcon = R.id.tabIcon;
    public static int tabLayout = R.id.tabLayout;
    public static int thirdText = R.id.thirdText;
    public static int pager = R.id.pager;
    public static int recycler_list = R.id.recycler_list;
    public static int empty_text = R.id.empty_text;
    public static int divider = R.id.divider;
    public static int label_text = R.id.label_text;
}
