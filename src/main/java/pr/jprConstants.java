/*
 * Defines the numeric codes of a document-reader interface as named int constants, plus one
 * version string. They cover check results, document types, data field IDs, property and data
 * types, device modes, lights, events, RFID files and authentication, power and LED states, and
 * structure IDs. Nothing is computed and no state is kept, so every value only matters when it is
 * compared with, or combined with, another value from here. Many groups share one layout: a base
 * value plus small offsets, or single bits that can be ORed and tested with &. Several hex values
 * with the top bit set are negative as Java ints, which matters for any ordering or range test.
 */
package pr;

/**
 * Every field of a Java interface is implicitly public, static and final, so the modifiers written
 * on each line change nothing. A class that implements this interface can use the names
 * unqualified; others write jprConstants.NAME. Each of these is a compile-time constant, so javac
 * copies its value into the class files that read it. After a value is changed here, those classes
 * must be recompiled too, or they keep the old number.
 */
public interface jprConstants
{
/****************************************************************************************
 *
 * Underlying structures and routines, defined as Integers
 *
 ****************************************************************************************/

  public static final int PR_CHKERR_OK                  = 0;
  /**
   * The PR_CHKERR_ codes are banded by hundreds: 0 and 1 sit below 100, the warning codes are 100
   * to 102 and the error codes are 200 to 203. The numbering lets a value be placed by range
   * alone. For example, 202 is at least 200, so it is in the error band, while 102 lies between
   * 100 and 199, so it is in the warning band.
   */
  public static final int PR_CHKERR_NO_CHECKSUM         = 1;

  /**
   * PR_CHKERR_WARNING is the lowest value of its band, and the two specific warnings follow it at
   * 101 and 102. A test such as v >= PR_CHKERR_WARNING && v < PR_CHKERR_ERROR therefore takes in
   * all three.
   */
  public static final int PR_CHKERR_WARNING             = 100;
  public static final int PR_CHKERR_DATA_INTEGRITY      = 101;
  public static final int PR_CHKERR_OCR_WARNING         = 102;

  /**
   * PR_CHKERR_ERROR opens the error band in the same way, with the specific errors at 201 to 203.
   * New codes keep the banding only if they stay inside these hundreds.
   */
  public static final int PR_CHKERR_ERROR               = 200;
  public static final int PR_CHKERR_ILLEGAL_CHAR        = 201;
  public static final int PR_CHKERR_ILLEGAL_CHECKSUM    = 202;
  public static final int PR_CHKERR_CHECKSUM            = 203;

  /**
   * PR_DOC_ document-type codes start with PR_DOC_UNKNOWN at 0, so a zeroed int reads as unknown.
   * Values 1 to 17 are contiguous, and the following eDocument codes continue the count without a
   * gap.
   */
  public static final int PR_DOC_UNKNOWN                = 0;
  public static final int PR_DOC_PASSPORT               = 1;
  public static final int PR_DOC_IDCARD                 = 2;
  public static final int PR_DOC_IDCARD2                = 3;
  public static final int PR_DOC_VISA                   = 4;
  public static final int PR_DOC_IDFRA                  = 5;
  public static final int PR_DOC_IDCARDPRE              = 6;
  public static final int PR_DOC_IDSVK1B                = 7;
  public static final int PR_DOC_DLAAMVA                = 8;
  public static final int PR_DOC_IDBEL3B                = 9;
  public static final int PR_DOC_DLCHEB                 = 10;
  public static final int PR_DOC_IDCIV                  = 11;
  public static final int PR_DOC_FTCARD                 = 12;
  public static final int PR_DOC_BPIATA                 = 13;
  public static final int PR_DOC_IDCARDO2               = 14;
  public static final int PR_DOC_IDCARDO3               = 15;
  public static final int PR_DOC_IDLC                   = 16;
  public static final int PR_DOC_MAIL                   = 17;

  //eDocuments
  public static final int PR_DOC_EMRTD                  = 18;
  /**
   * The eDocument codes run on from 18 to 23. Their numbers are not the same as the PR_APP_
   * application numbers further down, even where the names match: PR_DOC_EID is 19 while
   * PR_APP_EID is 2. So the two sets must not be used in place of each other.
   */
  public static final int PR_DOC_EID                    = 19;
  public static final int PR_DOC_ESIGN                  = 20;
  public static final int PR_DOC_NFC                    = 21;
  public static final int PR_DOC_EDL                    = 22;
  public static final int PR_DOC_IDPRT                  = 23;

  /**
   * Later blocks of document codes start at multiples of 100, such as 101, 201, 301 and onward,
   * and each block counts up from its base plus one. This block runs without gaps from 101 to 123.
   */
  public static final int PR_DOC_ACHUN                  = 101;
  public static final int PR_DOC_PNOCARD_HUN            = 102;
  public static final int PR_DOC_DLHUNF                 = 103;
  public static final int PR_DOC_DLHUNB                 = 104;
  public static final int PR_DOC_IDHUNF                 = 105;
  public static final int PR_DOC_IDHUNB                 = 106;
  public static final int PR_DOC_IDHUNO                 = 107;
  public static final int PR_DOC_DLHEUF                 = 108;
  public static final int PR_DOC_DLHEUB                 = 109;
  public static final int PR_DOC_PPHUN                  = 110;
  public static final int PR_DOC_E111HUNB               = 111;
  public static final int PR_DOC_HICHUNO                = 112;
  public static final int PR_DOC_E111HUNB2              = 113;
  public static final int PR_DOC_HICHUNO2               = 114;
  public static final int PR_DOC_HICHUNO3               = 115;
  public static final int PR_DOC_PPHUN1                 = 116;
  public static final int PR_DOC_PNOCARD_HUN1           = 117;
  public static final int PR_DOC_PPHUN2                 = 118;
  public static final int PR_DOC_IDHUN2F                = 119;
  public static final int PR_DOC_IDHUN2B                = 120;
  public static final int PR_DOC_PNOCARD_HUN2           = 121;
  public static final int PR_DOC_DLHUN2F                = 122;
  public static final int PR_DOC_DLHUN2B                = 123;

  /**
   * This block runs from 201 to 210 without gaps. The next free number in it is 211.
   */
  public static final int PR_DOC_IDESPF                 = 201;
  public static final int PR_DOC_IDESPB                 = 202;
  public static final int PR_DOC_IDESPBO                = 203;
  public static final int PR_DOC_IDESPFORF1             = 204;
  public static final int PR_DOC_IDESPFORB1             = 205;
  public static final int PR_DOC_IDESPFORF2             = 206;
  public static final int PR_DOC_IDESPFORB2             = 207;
  public static final int PR_DOC_IDESPF2                = 208;
  public static final int PR_DOC_IDESPB2                = 209;
  public static final int PR_DOC_DLESPF                 = 210;

  /**
   * Some blocks hold only one or a few codes (301; 401 and 402; 501 to 505; 601; 701 to 705). The
   * rest of each hundred is left unnamed.
   */
  public static final int PR_DOC_POSTAL_CHEQUE          = 301;

  public static final int PR_DOC_E111_5RF               = 401;
  public static final int PR_DOC_E111_4RF               = 402;

  public static final int PR_DOC_PPIND                  = 501;
  public static final int PR_DOC_PPSGP_P                = 502;
  public static final int PR_DOC_PPSGP_PA               = 503;
  public static final int PR_DOC_PPSGP_BIO              = 504;
  public static final int PR_DOC_IDSGPF1                = 505;

  public static final int PR_DOC_ALB_DLF                = 601;

  public static final int PR_DOC_MEX_CREDF              = 701;
  public static final int PR_DOC_MEX_CREDB              = 702;
  public static final int PR_DOC_MEX_CRED1F             = 703;
  public static final int PR_DOC_MEX_CRED2F             = 704;
  public static final int PR_DOC_MEX_CRED0F             = 705;

  /**
   * This block runs contiguously from 801 to 822. Its last two names carry their own value as a
   * suffix, a pattern that comes back in the 2700 to 3500 range.
   */
  public static final int PR_DOC_IDHKG                  = 801;
  public static final int PR_DOC_IDCHN                  = 802;
  public static final int PR_DOC_HKMP                   = 803;
  public static final int PR_DOC_HKIDC                  = 804;
  public static final int PR_DOC_IDHKGO                 = 805;
  public static final int PR_DOC_CHNKE                  = 806;
  public static final int PR_DOC_CHNOWP                 = 807;
  public static final int PR_DOC_CHNHVP                 = 808;
  public static final int PR_DOC_MOADC                  = 809;
  public static final int PR_DOC_CHNPP                  = 810;
  public static final int PR_DOC_MCSIDC                 = 811;
  public static final int PR_DOC_CHNEEP                 = 812;
  public static final int PR_DOC_CHNPP1                 = 813;
  public static final int PR_DOC_HKGMTP1                = 814;
  public static final int PR_DOC_HKGMTP2                = 815;
  public static final int PR_DOC_CHNPP0                 = 816;
  public static final int PR_DOC_CHNPS                  = 817;
  public static final int PR_DOC_CHNPT                  = 818;
  public static final int PR_DOC_MCSIDCF                = 819;
  public static final int PR_DOC_CHNHRP                 = 820;
  public static final int PR_DOC_IDMACF821              = 821;
  public static final int PR_DOC_IDMACB822              = 822;

  /**
   * The hundreds blocks go past 1000: 901 and 902 here, then 1001 to 1008, 1101 and up, 1201 and
   * so on. The hundreds digit and above always mark the block, as in 1004 in the 1000 block.
   */
  public static final int PR_DOC_IDRSA1                 = 901;
  public static final int PR_DOC_IDRSA2                 = 902;

  public static final int PR_DOC_DLNLDF                 = 1001;
  public static final int PR_DOC_DLNLDB                 = 1002;
  public static final int PR_DOC_DLNLDO                 = 1003;
  public static final int PR_DOC_IDNLDF                 = 1004;
  public static final int PR_DOC_IDNLDB                 = 1005;
  public static final int PR_DOC_NDLNLDF                = 1006;
  public static final int PR_DOC_NDLNLDB                = 1007;
  public static final int PR_DOC_DLNLDO2                = 1008;

  /**
   * This block is contiguous from 1101 to 1126, and then has only 1161, 1171, 1173 and 1175. So a
   * code cannot be found by adding a counter to 1101 past 1126, and a loop over the range would
   * hit numbers with no name.
   */
  public static final int PR_DOC_DLAUSWAF               = 1101;
  public static final int PR_DOC_DLAUSNSW1              = 1102;
  public static final int PR_DOC_DLAUSNSW2              = 1103;
  public static final int PR_DOC_DLAUSVF                = 1104;
  public static final int PR_DOC_PAAUSWAF               = 1105;
  public static final int PR_DOC_DLAUSVPF               = 1106;
  public static final int PR_DOC_DLAUSV1F              = 1107;
  public static final int PR_DOC_DLAUSV1PF             = 1108;
  public static final int PR_DOC_PCAUSNSW              = 1109;
  public static final int PR_DOC_DLAUSNT1              = 1110;
  public static final int PR_DOC_DLAUSNT2              = 1111;
  public static final int PR_DOC_DLAUSNT1P             = 1112;
  public static final int PR_DOC_DLAUSSA               = 1113;
  public static final int PR_DOC_PAAUSSA               = 1114;
  public static final int PR_DOC_PAAUSQL               = 1115;
  public static final int PR_DOC_DLAUSQL1              = 1116;
  public static final int PR_DOC_DLAUSQL2              = 1117;
  public static final int PR_DOC_DLAUSQL3              = 1118;
  public static final int PR_DOC_DLAUSWA1F             = 1119;
  public static final int PR_DOC_DLAUSWA1PF            = 1120;
  public static final int PR_DOC_PAAUSVF               = 1121;
  public static final int PR_DOC_KPAUS                 = 1122;
  public static final int PR_DOC_DLAUSACTF             = 1123;
  public static final int PR_DOC_PAAUSACTF             = 1124;
  public static final int PR_DOC_DLAUSQL4              = 1125;
  public static final int PR_DOC_PAAUSQL2              = 1126;
  public static final int PR_DOC_PAAUSSA1              = 1161;
  public static final int PR_DOC_DLAUSSA1              = 1171;
  public static final int PR_DOC_DLAUSWA2F             = 1173;
  public static final int PR_DOC_DLAUSWA2PF            = 1175;

  /**
   * These small blocks each count up from base plus one: 1201 to 1205, 1301 to 1304, 1401 to 1404,
   * 1501 to 1505 and 1601 to 1603.
   */
  public static final int PR_DOC_POLIDF1               = 1201;
  public static final int PR_DOC_POLIDB1               = 1202;
  public static final int PR_DOC_POLDLF1               = 1203;
  public static final int PR_DOC_POLDLFO               = 1204;
  public static final int PR_DOC_POLSTCD               = 1205;

  public static final int PR_DOC_SLOIDOF1              = 1301;
  public static final int PR_DOC_SLOIDOB1              = 1302;
  public static final int PR_DOC_SLOIDF1               = 1303;
  public static final int PR_DOC_SLOIDFO               = 1304;

  public static final int PR_DOC_HRVIDF1               = 1401;
  public static final int PR_DOC_HRVIDB1               = 1402;
  public static final int PR_DOC_HRVIDF2               = 1403;
  public static final int PR_DOC_HRVIDB2               = 1404;

  public static final int PR_DOC_DLSAU                 = 1501;
  public static final int PR_DOC_RPSAU                 = 1502;
  public static final int PR_DOC_LCUAE                 = 1503;
  public static final int PR_DOC_RPUAE                 = 1504;
  public static final int PR_DOC_RPSAU2                = 1505;

  public static final int PR_DOC_DLGBR1F               = 1601;
  public static final int PR_DOC_DLGBR2F               = 1602;
  public static final int PR_DOC_DLPGBR1F              = 1603;

  /**
   * The 2001 block is long and has holes. For example, 2025, 2046, 2048, 2105, 2113, 2117, 2118,
   * 2121, 2123, 2124, 2146, 2147, 2157, 2163 and 2183 have no name. Any check of whether an int is
   * a known document type has to compare against the named values, not a numeric range.
   */
  public static final int PR_DOC_CZEPPD                = 2001;
  public static final int PR_DOC_GERPPD                = 2002;
  public static final int PR_DOC_UKPP                  = 2003;
  public static final int PR_DOC_NLDPP                 = 2004;
  public static final int PR_DOC_NLDPPD                = 2005;
  public static final int PR_DOC_PORPP                 = 2006;
  public static final int PR_DOC_SWEPPE                = 2007;
  public static final int PR_DOC_SWEPP                 = 2008;
  public static final int PR_DOC_UKTD                  = 2009;
  public static final int PR_DOC_FINPPS                = 2010;
  public static final int PR_DOC_FINPP                 = 2011;
  public static final int PR_DOC_FINPPD                = 2012;
  public static final int PR_DOC_FRAPP                 = 2013;
  public static final int PR_DOC_FRAPPO                = 2014;
  public static final int PR_DOC_RUSPPS                = 2015;
  public static final int PR_DOC_RUSPPD                = 2016;
  public static final int PR_DOC_TWNPP                 = 2017;
  public static final int PR_DOC_PAKPP                 = 2018;
  public static final int PR_DOC_AUSPP                 = 2019;
  public static final int PR_DOC_CZEPP0                = 2020;
  public static final int PR_DOC_DNKPP                 = 2021;
  public static final int PR_DOC_ITAPP                 = 2022;
  public static final int PR_DOC_JPNPP1                = 2023;
  public static final int PR_DOC_KORPP                 = 2024;
  public static final int PR_DOC_NORPP1                = 2026;
  public static final int PR_DOC_POLPPS                = 2027;
  public static final int PR_DOC_USAPP                 = 2028;
  public static final int PR_DOC_AUTPP                 = 2029;
  public static final int PR_DOC_BELPP                 = 2030;
  public static final int PR_DOC_SVKPPD                = 2031;
  public static final int PR_DOC_GERPP                 = 2032;
  public static final int PR_DOC_BGRPP                 = 2033;
  public static final int PR_DOC_ESTPP                 = 2034;
  public static final int PR_DOC_SVNPP                 = 2035;
  public static final int PR_DOC_ESPPP                 = 2036;
  public static final int PR_DOC_IRLPP                 = 2037;
  public static final int PR_DOC_GRCPP                 = 2038;
  public static final int PR_DOC_LTUPP                 = 2039;
  public static final int PR_DOC_LUXPP                 = 2040;
  public static final int PR_DOC_LVAPP                 = 2041;
  public static final int PR_DOC_MLTPP1                = 2042;
  public static final int PR_DOC_ROUPP1                = 2043;
  public static final int PR_DOC_POLPP1                = 2044;
  public static final int PR_DOC_RUSPP                 = 2045;
  public static final int PR_DOC_CZEPPA                = 2047;
  public static final int PR_DOC_ARHPP                 = 2049;
  public static final int PR_DOC_EGYPP                 = 2050;
  public static final int PR_DOC_MYSPP                 = 2051;
  public static final int PR_DOC_OMNPP                 = 2052;
  public static final int PR_DOC_QATPP1                = 2053;
  public static final int PR_DOC_SAUPPP                = 2054;
  public static final int PR_DOC_ANDPP                 = 2055;
  public static final int PR_DOC_ALBPP                 = 2056;
  public static final int PR_DOC_BIHPPD                = 2057;
  public static final int PR_DOC_BLRPP                 = 2058;
  public static final int PR_DOC_CHEPP1                = 2059;
  public static final int PR_DOC_CYPPP1                = 2060;
  public static final int PR_DOC_BIHPPS                = 2061;
  public static final int PR_DOC_DNKPPFI               = 2062;
  public static final int PR_DOC_HRVPPS                = 2063;
  public static final int PR_DOC_DNKPPT                = 2064;
  public static final int PR_DOC_ISLPP1                = 2065;
  public static final int PR_DOC_LVAPPS                = 2066;
  public static final int PR_DOC_MDVPP                 = 2067;
  public static final int PR_DOC_MKDPP                 = 2068;
  public static final int PR_DOC_MLAPP                 = 2069;
  public static final int PR_DOC_MKDPPS                = 2070;
  public static final int PR_DOC_POLPPD                = 2071;
  public static final int PR_DOC_MNEPP                 = 2072;
  public static final int PR_DOC_MNEPPD                = 2073;
  public static final int PR_DOC_SMRPP1                = 2074;
  public static final int PR_DOC_SRBPPD                = 2075;
  public static final int PR_DOC_SRBPP                 = 2076;
  public static final int PR_DOC_SVKPPS                = 2077;
  public static final int PR_DOC_THAPP                 = 2078;
  public static final int PR_DOC_TWNPP0                = 2079;
  public static final int PR_DOC_ZAFPP                 = 2080;
  public static final int PR_DOC_ARGPP                 = 2081;
  public static final int PR_DOC_BRAPP1                = 2082;
  public static final int PR_DOC_VNMPP                 = 2083;
  public static final int PR_DOC_CANPP                 = 2084;
  public static final int PR_DOC_UKRPP                 = 2085;
  public static final int PR_DOC_GEOPP1                = 2086;
  public static final int PR_DOC_IDNPP                 = 2087;
  public static final int PR_DOC_PRYPP                 = 2088;
  public static final int PR_DOC_ISRPP                 = 2089;
  public static final int PR_DOC_IRQPPS                = 2090;
  public static final int PR_DOC_PHLPP                 = 2091;
  public static final int PR_DOC_NZLPP                 = 2092;
  public static final int PR_DOC_NGAPPD                = 2093;
  public static final int PR_DOC_IRNPPD                = 2094;
  public static final int PR_DOC_KENPP                 = 2095;
  public static final int PR_DOC_KORPPS                = 2096;
  public static final int PR_DOC_MEXPP                 = 2097;
  public static final int PR_DOC_LBNPP                 = 2098;
  public static final int PR_DOC_BGRPP1                = 2099;
  public static final int PR_DOC_CZEPP1                = 2100;
  public static final int PR_DOC_ESTPP1                = 2101;
  public static final int PR_DOC_GERVS                 = 2102;
  public static final int PR_DOC_TUNPPDS               = 2103;
  public static final int PR_DOC_TUNPP                 = 2104;
  public static final int PR_DOC_MARPP                 = 2106;
  public static final int PR_DOC_CHNPP2                = 2107;
  public static final int PR_DOC_CHNPP3                = 2108;
  public static final int PR_DOC_TURPP                 = 2109;
  public static final int PR_DOC_PHLPP1                = 2110;
  public static final int PR_DOC_ZAFPD                 = 2111;
  public static final int PR_DOC_ZAFPP1                = 2112;
  public static final int PR_DOC_ZAFPO                 = 2114;
  public static final int PR_DOC_ZAFPE                 = 2115;
  public static final int PR_DOC_ZAFPT1                = 2116;
  public static final int PR_DOC_ZAFPC                 = 2119;
  public static final int PR_DOC_ZAFPT                 = 2120;
  public static final int PR_DOC_BELVS                 = 2122;
  public static final int PR_DOC_NLDVS                 = 2125;
  public static final int PR_DOC_INDPP                 = 2126;
  public static final int PR_DOC_ALBPD                 = 2127;
  public static final int PR_DOC_ALBPS                 = 2128;
  public static final int PR_DOC_BFAPD                 = 2129;
  public static final int PR_DOC_BFAPP                 = 2130;
  public static final int PR_DOC_BFAPP1                = 2131;
  public static final int PR_DOC_BFAPS                 = 2132;
  public static final int PR_DOC_CIVPP                 = 2133;
  public static final int PR_DOC_CODPD                 = 2134;
  public static final int PR_DOC_CODPP                 = 2135;
  public static final int PR_DOC_CODPS                 = 2136;
  public static final int PR_DOC_CODPP1                = 2137;
  public static final int PR_DOC_GMBPP                 = 2138;
  public static final int PR_DOC_LBRPD                 = 2139;
  public static final int PR_DOC_LBRPP                 = 2140;
  public static final int PR_DOC_LBRPS                 = 2141;
  public static final int PR_DOC_NLDPP1                = 2142;
  public static final int PR_DOC_PANPP                 = 2143;
  public static final int PR_DOC_PEPP                  = 2144;
  public static final int PR_DOC_PEPP1                 = 2145;
  public static final int PR_DOC_SMRPP2                = 2148;
  public static final int PR_DOC_HRVPD2                = 2149;
  public static final int PR_DOC_HRVPP1                = 2150;
  public static final int PR_DOC_INDPP1                = 2151;
  public static final int PR_DOC_LBRPO                 = 2152;
  public static final int PR_DOC_IRNPP1                = 2153;
  public static final int PR_DOC_FRAVS                 = 2154;
  public static final int PR_DOC_GHAPP                 = 2155;
  public static final int PR_DOC_HKGPP1                = 2156;
  public static final int PR_DOC_PAKPP1                = 2158;
  public static final int PR_DOC_RUSPP1                = 2159;
  public static final int PR_DOC_LKAPP                 = 2160;
  public static final int PR_DOC_LKAPP1                = 2161;
  public static final int PR_DOC_CHNPP4                = 2162;
  public static final int PR_DOC_THAPP1                = 2164;
  public static final int PR_DOC_IRNPS                 = 2165;
  public static final int PR_DOC_IRNPP                 = 2166;
  public static final int PR_DOC_NLDPP2                = 2167;
  public static final int PR_DOC_AUTVS                 = 2168;
  public static final int PR_DOC_CZEVS                 = 2169;
  public static final int PR_DOC_ESPVS                 = 2170;
  public static final int PR_DOC_FINVS                 = 2171;
  public static final int PR_DOC_FRAVS1                = 2172;
  public static final int PR_DOC_GBRVS                 = 2173;
  public static final int PR_DOC_GRCVS                 = 2174;
  public static final int PR_DOC_HUNVS                 = 2175;
  public static final int PR_DOC_ITAVS                 = 2176;
  public static final int PR_DOC_LTUVS                 = 2177;
  public static final int PR_DOC_SWEVS                 = 2178;
  public static final int PR_DOC_MLTVS                 = 2179;
  public static final int PR_DOC_NORVS                 = 2180;
  public static final int PR_DOC_POLVS                 = 2181;
  public static final int PR_DOC_SVKVS                 = 2182;
  public static final int PR_DOC_IRNPD                 = 2184;
  /**
   * From here on the codes are sparse: 2445, 2447, 2567, 2625, then 2699 to 2701. They do not
   * follow the hundreds-block layout above.
   */
  public static final int PR_DOC_LIEPD1                = 2445;
  public static final int PR_DOC_LIEPP                 = 2447;
  public static final int PR_DOC_PHLPP2                = 2567;
  public static final int PR_DOC_SVNPP1                = 2625;
  public static final int PR_DOC_SYRPP                 = 2699;
  public static final int PR_DOC_SURPP                 = 2700;
  public static final int PR_DOC_LIEPP1                = 2701;
  /**
   * From 2706 on, many names end with their own value; for example, PR_DOC_IDROUF2706 is 2706. The
   * suffix is what tells apart names that share a stem, so a renamed or renumbered entry should
   * keep suffix and value equal.
   */
  public static final int PR_DOC_IDROUF2706            = 2706;
  public static final int PR_DOC_IDCZEF2707            = 2707;
  public static final int PR_DOC_IDDEUF2710            = 2710;
  public static final int PR_DOC_IDDEUF2714            = 2714;
  public static final int PR_DOC_DLAUTF                = 2716;
  public static final int PR_DOC_IDFRAF2718            = 2718;
  public static final int PR_DOC_IDFRAB2719            = 2719;
  public static final int PR_DOC_IDCZEF2759            = 2759;
  public static final int PR_DOC_DLTHAF2805            = 2805;
  public static final int PR_DOC_DLTHAF2806            = 2806;
  public static final int PR_DOC_DLTHAF2807            = 2807;
  public static final int PR_DOC_IDCZEF2874            = 2874;
  public static final int PR_DOC_IDDEUF2879            = 2879;
  public static final int PR_DOC_IDNLDF3058            = 3058;
  public static final int PR_DOC_RPNLDF3059            = 3059;
  public static final int PR_DOC_IDROUF3088            = 3088;
  public static final int PR_DOC_IDNLDB3180            = 3180;
  public static final int PR_DOC_RPNLDF3182            = 3182;
  /**
   * PR_DOC_DLUSAFLF3200 and PR_DOC_DLUSAFLF3203 differ only in the numeric suffix. The suffix is
   * therefore part of each name's identity, not a version tag that could be dropped.
   */
  public static final int PR_DOC_DLUSAFLF3200          = 3200;
  public static final int PR_DOC_DLUSACAF3201          = 3201;
  public static final int PR_DOC_DLUSAORF3202          = 3202;
  public static final int PR_DOC_DLUSAFLF3203          = 3203;
  public static final int PR_DOC_RPDEUF3204            = 3204;
  public static final int PR_DOC_PPOTHA3206            = 3206;
  public static final int PR_DOC_RPFRAF3207            = 3207;
  public static final int PR_DOC_RPFRAB3208            = 3208;
  public static final int PR_DOC_DLSAUF3241            = 3241;
  public static final int PR_DOC_IDIDNF3254            = 3254;
  public static final int PR_DOC_IDIDNF3255            = 3255;
  public static final int PR_DOC_IDDEUB3266            = 3266;
  public static final int PR_DOC_PPNLD3289             = 3289;
  public static final int PR_DOC_IDMYSF3300            = 3300;
  public static final int PR_DOC_DLITAF3358            = 3358;
  /**
   * PR_DOC_IDSGPF1 (505) and the PR_DOC_IDSGPF33xx/35xx codes share a stem but are separate
   * values. Comparing against one of them never matches the others.
   */
  public static final int PR_DOC_IDSGPF3362            = 3362;
  public static final int PR_DOC_DLSGPF3363            = 3363;
  public static final int PR_DOC_IDSGPF3364            = 3364;
  public static final int PR_DOC_IDMYSF3367            = 3367;
  public static final int PR_DOC_IDTHAF3369            = 3369;
  public static final int PR_DOC_IDSAUB3371            = 3371;
  public static final int PR_DOC_IDSAUF3377            = 3377;
  public static final int PR_DOC_IDDEUF3457            = 3457;
  public static final int PR_DOC_DLIDNF3462            = 3462;
  public static final int PR_DOC_DLITAB3463            = 3463;
  public static final int PR_DOC_DLITAF3499            = 3499;
  public static final int PR_DOC_DLITAB3500            = 3500;
  public static final int PR_DOC_DLCZEF3501            = 3501;
  public static final int PR_DOC_IDSGPF3536            = 3536;
  public static final int PR_DOC_IDSGPF3537            = 3537;
  public static final int PR_DOC_IDSGPF3538            = 3538;
  public static final int PR_DOC_IDSGPF3539            = 3539;
  public static final int PR_DOC_SPSGPF3540            = 3540;
  public static final int PR_DOC_EPSGPF3541            = 3541;
  public static final int PR_DOC_WPSGPF3542            = 3542;
  public static final int PR_DOC_IDSGPF3543            = 3543;

  /**
   * PR_DF_UNKNOWN is 0, below every named field ID.
   */
  public static final int PR_DF_UNKNOWN                = 0;
  /**
   * PR_DF_BLOCK has the same value, 1000, as PR_DF_MRZ_FIELDS further down.
   */
  public static final int PR_DF_BLOCK                  = 1000;
  /**
   * PR_DF_PARTS is the 100 that the note below refers to. Every named PR_DFE_ element from 101
   * upward lies above it.
   */
  public static final int PR_DF_PARTS                  = 100;
// 100: reserved for non-field parts,
// 101-256 -> -100 + field ID (e.g. Full name vs Givenname)
// 257-512 -> -201 + field ID

  public static final int PR_DFE_COMPOSITE1            = 1;
  /**
   * The PR_DFE_COMPOSITE values 1 to 5 sit below 100 and so below every named element ID, which
   * starts at 101.
   */
  public static final int PR_DFE_COMPOSITE2            = 2;
  public static final int PR_DFE_COMPOSITE3            = 3;
  public static final int PR_DFE_COMPOSITE4            = 4;
  public static final int PR_DFE_COMPOSITE5            = 5;

  /**
   * The PR_DFE_ element IDs are the base numbers that the MRZ, VIZ and formatted PR_DF_ field IDs
   * build on. Adding 1000, 2000 or 10000 gives the matching ID. For example, PR_DFE_SURNAME 103
   * becomes PR_DF_MRZ_SURNAME 1103, PR_DF_VIZ_SURNAME 2103 and PR_DF_SURNAME 10103. This block
   * runs from 101 to 105.
   */
  public static final int PR_DFE_NAME                  = 101;
  public static final int PR_DFE_GIVENNAME             = 102;
  public static final int PR_DFE_SURNAME               = 103;
  public static final int PR_DFE_SURNAME2              = 104;
  public static final int PR_DFE_MIDDLENAME            = 105;

  /**
   * The maiden-name elements are 107 to 109. The values 106 and 110 to 112 have no name.
   */
  public static final int PR_DFE_MAIDEN_NAME           = 107;
  public static final int PR_DFE_MAIDEN_GIVENNAME      = 108;
  public static final int PR_DFE_MAIDEN_SURNAME        = 109;


  /**
   * The elements 113 to 126 are contiguous. Only some of them have MRZ, VIZ or formatted mirrors;
   * for example, 1114 is not defined but 2114 and 10114 are.
   */
  public static final int PR_DFE_BIRTH_DATE            = 113;
  public static final int PR_DFE_BIRTH_PLACE           = 114;
  public static final int PR_DFE_BIRTH_COUNTRY         = 115;
  public static final int PR_DFE_MOTHER_NAME           = 116;
  public static final int PR_DFE_MOTHER_GIVENNAME      = 117;
  public static final int PR_DFE_MOTHER_SURNAME        = 118;
  public static final int PR_DFE_NATIONALITY           = 119;
  public static final int PR_DFE_SEX                   = 120;
  public static final int PR_DFE_BIRTH_PROVINCE        = 121;
  public static final int PR_DFE_PARENTS_NAME          = 122;
  public static final int PR_DFE_FATHER_NAME           = 123;
  public static final int PR_DFE_MARITAL_STATUS        = 124;
  public static final int PR_DFE_FATHER_GIVENNAME      = 125;
  public static final int PR_DFE_FATHER_SURNAME        = 126;

  /**
   * The document-data elements are 130 to 138, and 139 has no name. PR_DFE_DOCTYPE at 149 is a
   * separate element from PR_DFE_TYPE at 131.
   */
  public static final int PR_DFE_DOCUMENT_NUMBER       = 130;
  public static final int PR_DFE_TYPE                  = 131;
  public static final int PR_DFE_ISSUE_COUNTRY         = 132;
  public static final int PR_DFE_ISSUE_PLACE           = 133;
  public static final int PR_DFE_ISSUE_STATE           = 134;
  public static final int PR_DFE_ISSUE_DATE            = 135;
  public static final int PR_DFE_EXPIRY_DATE           = 136;
  public static final int PR_DFE_ISSUE_ORG             = 137;
  public static final int PR_DFE_PROVISIONAL_END_DATE  = 138;

  /**
   * The number elements are 140 to 144. PR_DFE_CAN (144) is a field ID and is not the same as the
   * PACE password type PR_PACE_PW_CAN, which is 2.
   */
  public static final int PR_DFE_PERSONAL_NUMBER       = 140;
  public static final int PR_DFE_HEALTH_INS_NUMBER     = 141;
  public static final int PR_DFE_REGISTRATION_NUMBER   = 142;
  public static final int PR_DFE_DUF_NUMBER            = 143;
  public static final int PR_DFE_CAN                   = 144;

  /**
   * These elements are 149 to 151, just below the personal-data pair at 160 and 161.
   */
  public static final int PR_DFE_DOCTYPE               = 149;
  public static final int PR_DFE_DOCPAGE               = 150;
  public static final int PR_DFE_DTDISC                = 151;

  /**
   * These two elements are mirrored as PR_DF_MRZ_PERSONAL_DATA 1160 and 1161 and as formatted
   * 10160 and 10161. The formatted names drop the trailing 1.
   */
  public static final int PR_DFE_PERSONAL_DATA1        = 160;
  public static final int PR_DFE_PERSONAL_DATA2        = 161;

  /**
   * The address elements are 200 to 212, with 207, 208 and 211 unnamed. The temporary-address
   * block mirrors them 20 higher: ZIP 201 maps to 221, STATE 209 to 229 and MUNICIPALITY 212 to
   * 232.
   */
  public static final int PR_DFE_ADDRESS               = 200;
  public static final int PR_DFE_ADDR_ZIP              = 201;
  public static final int PR_DFE_ADDR_CITY             = 202;
  public static final int PR_DFE_ADDR_STREET           = 203;
  public static final int PR_DFE_ADDR_HOUSE            = 204;
  public static final int PR_DFE_ADDR_FLAT             = 205;
  public static final int PR_DFE_ADDR_DATE             = 206;
  public static final int PR_DFE_ADDR_STATE            = 209;
  public static final int PR_DFE_ADDR_PROVINCE         = 210;
  public static final int PR_DFE_ADDR_MUNICIPALITY     = 212;

  /**
   * The temporary address keeps the 20-step offset from the permanent address.
   * PR_DFE_TEMPADDR_DATEEND (227) is the exception, since there is no permanent element at 207.
   */
  public static final int PR_DFE_TEMPADDRESS           = 220;
  public static final int PR_DFE_TEMPADDR_ZIP          = 221;
  public static final int PR_DFE_TEMPADDR_CITY         = 222;
  public static final int PR_DFE_TEMPADDR_STREET       = 223;
  public static final int PR_DFE_TEMPADDR_HOUSE        = 224;
  public static final int PR_DFE_TEMPADDR_FLAT         = 225;
  public static final int PR_DFE_TEMPADDR_DATE         = 226;
  public static final int PR_DFE_TEMPADDR_DATEEND      = 227;
  public static final int PR_DFE_TEMPADDR_STATE        = 229;
  public static final int PR_DFE_TEMPADDR_PROVINCE     = 230;
  public static final int PR_DFE_TEMPADDR_MUNICIPALITY = 232;

  /**
   * These elements are 240 to 243. None of them has a VIZ or formatted mirror here.
   */
  public static final int PR_DFE_VALID_AREA            = 240;
  public static final int PR_DFE_START_OF_VALIDITY     = 241;
  public static final int PR_DFE_NUMBER_OF_ENTRIES     = 242;
  public static final int PR_DFE_DURATION_OF_STAY      = 243;

  /**
   * These elements are 300 to 306. The same offsets come back as PR_DF_MRZ_ 1300 to 1306, as
   * formatted 10300 to 10306 and, in part, as VIZ 2300 and 2301.
   */
  public static final int PR_DFE_REFERENCE             = 300;
  public static final int PR_DFE_AMOUNT                = 301;
  public static final int PR_DFE_BANK_ACCOUNT          = 302;
  public static final int PR_DFE_POSTAL_REFERENCE      = 303;
  public static final int PR_DFE_TRANSACTION_CODE      = 304;
  public static final int PR_DFE_SUPPLIER              = 305;
  public static final int PR_DFE_OUTPUT_CODE           = 306;

  /**
   * These elements are 320 to 324 and have no mirrors among the PR_DF_ constants.
   */
  public static final int PR_DFE_FROMADDR              = 320;
  public static final int PR_DFE_DESTADDR              = 321;
  public static final int PR_DFE_FLIGHTNO              = 322;
  public static final int PR_DFE_COMPARTMENT           = 323;
  public static final int PR_DFE_SEATNO                = 324;

  /**
   * The image-like elements sit at 400, 420, 430, 440 and 450. The VIZ block mirrors 400 to 440 as
   * 2400 to 2440, but only PR_DF_FACE (10400) has a formatted counterpart.
   */
  public static final int PR_DFE_FACE                  = 400;
  public static final int PR_DFE_SIGNATURE             = 420;
  public static final int PR_DFE_FINGERPRINT           = 430;
  public static final int PR_DFE_IRIS                  = 440;
  public static final int PR_DFE_BIODATA               = 450;

  /**
   * These elements are 490 to 493. The formatted block mirrors the first three as 10490 to 10492.
   */
  public static final int PR_DFE_HEIGHT                = 490;
  public static final int PR_DFE_WEIGHT                = 491;
  public static final int PR_DFE_EYECOLOR              = 492;
  public static final int PR_DFE_HAIRCOLOR             = 493;

  /**
   * PR_DFE_AUTHENTICITY is 500. The numbered entries 501 to 505 that follow lie inside the 501 to
   * 520 range reserved in the note.
   */
  public static final int PR_DFE_AUTHENTICITY          = 500;
  // 501-520 reserved for string of PR_DF_AUTHENTICITY...
  public static final int PR_DFE_AUTHENTICITY1         = 501;
  /**
   * These continue the numbered series up to 505, leaving 506 to 520 of the reserved range
   * unnamed. PR_DF_VIZ_AUTHENTICITY1 to 5 mirror them as 2501 to 2505.
   */
  public static final int PR_DFE_AUTHENTICITY2         = 502;
  public static final int PR_DFE_AUTHENTICITY3         = 503;
  public static final int PR_DFE_AUTHENTICITY4         = 504;
  public static final int PR_DFE_AUTHENTICITY5         = 505;

  /**
   * These elements are 600 to 616, contiguous from PR_DFE_TELEPHONE through PR_DFE_REMARKS.
   */
  public static final int PR_DFE_TELEPHONE             = 600;
  public static final int PR_DFE_PROFESSION            = 601;
  public static final int PR_DFE_TITLE                 = 602;

  public static final int PR_DFE_PERSONAL_SUMMARY      = 603;
  public static final int PR_DFE_PROOF_OF_CITIZENSHIP  = 604;
  public static final int PR_DFE_OTHER_TD_NUMBERS      = 605;
  public static final int PR_DFE_CUSTODY_INFORMATION   = 606;
  public static final int PR_DFE_OTHER_NAME            = 607;
  public static final int PR_DFE_OTHER_PEOPLE          = 608;
  public static final int PR_DFE_OBSERVATIONS          = 609;
  public static final int PR_DFE_TAX                   = 610;
  public static final int PR_DFE_FRONT_IMAGE           = 611;
  public static final int PR_DFE_REAR_IMAGE            = 612;
  public static final int PR_DFE_PERSONALIZATION_DATE  = 613;
  public static final int PR_DFE_PERSONALIZATION_SYSTEM= 614;
  public static final int PR_DFE_ORGAN_DONOR           = 615;
  public static final int PR_DFE_REMARKS               = 616;

  /**
   * These elements are 620 and 621.
   */
  public static final int PR_DFE_CAR                   = 620;
  public static final int PR_DFE_CHR                   = 621;

  /**
   * These three elements (997 to 999) sit just below 1000, the start of the MRZ field range. So
   * they stay below every PR_DF_MRZ_ value.
   */
  public static final int PR_DFE_LOWLEVEL              = 997;
  public static final int PR_DFE_FORMAT_CHECK          = 998;
  public static final int PR_DFE_DOCUMENT_DESCRIPTOR   = 999;

  /**
   * The MRZ field IDs use 1000 as their base. The raw line IDs 1001 to 1003 sit inside the
   * reserved 1001 to 1100 range, and the element mirrors start at 1101.
   */
  public static final int PR_DF_MRZ_FIELDS             = 1000;
// reserved for fields in MRZ: 1001...1100
  public static final int PR_DF_MRZ1                   = 1001;
  /**
   * The MRZ line IDs run 1001 to 1003. The matching VIZ IDs are these plus 1000: 2001 to 2003.
   */
  public static final int PR_DF_MRZ2                   = 1002;
  public static final int PR_DF_MRZ3                   = 1003;

// mirror of PR_DFE_ constants
  public static final int PR_DF_MRZ_NAME               = 1101;
  /**
   * Each MRZ mirror equals 1000 plus the PR_DFE_ value of the same name. For example, 1000 +
   * PR_DFE_GIVENNAME 102 gives 1102.
   */
  public static final int PR_DF_MRZ_GIVENNAME          = 1102;
  public static final int PR_DF_MRZ_SURNAME            = 1103;

  /**
   * PR_DF_MRZ_BIRTH_DATE is 1000 + 113 and PR_DF_MRZ_NATIONALITY is 1000 + 119. No MRZ name exists
   * for 1114 to 1118, even though elements 114 to 118 exist.
   */
  public static final int PR_DF_MRZ_BIRTH_DATE         = 1113;
  public static final int PR_DF_MRZ_NATIONALITY        = 1119;
  public static final int PR_DF_MRZ_SEX                = 1120;

  /**
   * These mirror PR_DFE_DOCUMENT_NUMBER through PR_DFE_EXPIRY_DATE, skipping 1133 and 1135. So not
   * every document-data element has an MRZ form.
   */
  public static final int PR_DF_MRZ_DOCUMENT_NUMBER    = 1130;
  public static final int PR_DF_MRZ_TYPE               = 1131;
  public static final int PR_DF_MRZ_ISSUE_COUNTRY      = 1132;
  public static final int PR_DF_MRZ_ISSUE_STATE        = 1134;
  public static final int PR_DF_MRZ_EXPIRY_DATE        = 1136;

  /**
   * 1160 and 1161 are 1000 plus PR_DFE_PERSONAL_DATA1 (160) and PR_DFE_PERSONAL_DATA2 (161).
   */
  public static final int PR_DF_MRZ_PERSONAL_DATA      = 1160;
  public static final int PR_DF_MRZ_PERSONAL_DATA2     = 1161;

  /**
   * 1300 to 1306 are 1000 plus each PR_DFE_ value from 300 to 306. This is the only block where
   * every element in the range has an MRZ mirror.
   */
  public static final int PR_DF_MRZ_REFERENCE          = 1300;
  public static final int PR_DF_MRZ_AMOUNT             = 1301;
  public static final int PR_DF_MRZ_BANK_ACCOUNT       = 1302;
  public static final int PR_DF_MRZ_POSTAL_REFERENCE   = 1303;
  public static final int PR_DF_MRZ_TRANSACTION_CODE   = 1304;
  public static final int PR_DF_MRZ_SUPPLIER           = 1305;
  public static final int PR_DF_MRZ_OUTPUT_CODE        = 1306;

  /**
   * 1551 is not 1000 plus any PR_DFE_ value, since no element is named 551. It lies above the
   * mirrored MRZ IDs but inside the thousand below 2000.
   */
  public static final int PR_DF_MRZ_AUTH_B900          = 1551;

  /**
   * The VIZ field IDs use the same layout with base 2000. Each VIZ mirror is the MRZ mirror plus
   * 1000 where both exist; for example, PR_DF_MRZ_SURNAME 1103 corresponds to PR_DF_VIZ_SURNAME
   * 2103.
   */
  public static final int PR_DF_VIZ_FIELDS             = 2000;
// reserved for fields in VIZ: 2001...2100
  public static final int PR_DF_VIZ1                   = 2001;
  public static final int PR_DF_VIZ2                   = 2002;
  public static final int PR_DF_VIZ3                   = 2003;

// mirror of PR_DFE_ constants
  public static final int PR_DF_VIZ_NAME               = 2101;
  /**
   * These mirror PR_DFE_ 101 to 104, so VIZ has a second-surname field at 2104 that MRZ lacks.
   */
  public static final int PR_DF_VIZ_GIVENNAME          = 2102;
  public static final int PR_DF_VIZ_SURNAME            = 2103;
  public static final int PR_DF_VIZ_SURNAME2           = 2104;

  /**
   * 2107 is 2000 plus PR_DFE_MAIDEN_NAME (107). The given and surname parts at 108 and 109 have no
   * VIZ mirror.
   */
  public static final int PR_DF_VIZ_MAIDEN_NAME        = 2107;

  /**
   * The VIZ IDs cover birth place, birth country and mother name (2114 to 2116), which have no MRZ
   * counterpart.
   */
  public static final int PR_DF_VIZ_BIRTH_DATE         = 2113;
  public static final int PR_DF_VIZ_BIRTH_PLACE        = 2114;
  public static final int PR_DF_VIZ_BIRTH_COUNTRY      = 2115;
  public static final int PR_DF_VIZ_MOTHER_NAME        = 2116;

  /**
   * These mirror PR_DFE_ 119 to 122.
   */
  public static final int PR_DF_VIZ_NATIONALITY        = 2119;
  public static final int PR_DF_VIZ_SEX                = 2120;
  public static final int PR_DF_VIZ_BIRTH_PROVINCE     = 2121;
  public static final int PR_DF_VIZ_PARENTS_NAME       = 2122;

  /**
   * These mirror PR_DFE_ 130 to 137, but 2134 (issue state) is not named, although
   * PR_DF_MRZ_ISSUE_STATE 1134 exists.
   */
  public static final int PR_DF_VIZ_DOCUMENT_NUMBER    = 2130;
  public static final int PR_DF_VIZ_TYPE               = 2131;
  public static final int PR_DF_VIZ_ISSUE_COUNTRY      = 2132;
  public static final int PR_DF_VIZ_ISSUE_PLACE        = 2133;
  public static final int PR_DF_VIZ_ISSUE_DATE         = 2135;
  public static final int PR_DF_VIZ_EXPIRY_DATE        = 2136;
  public static final int PR_DF_VIZ_ISSUE_ORG          = 2137;

  /**
   * 2140 and 2141 are 2000 plus PR_DFE_PERSONAL_NUMBER and PR_DFE_HEALTH_INS_NUMBER.
   */
  public static final int PR_DF_VIZ_PERSONAL_NUMBER    = 2140;
  public static final int PR_DF_VIZ_HEALTH_INS_NUMBER  = 2141;

  /**
   * The VIZ address IDs are 2000 plus 200 to 210, with 2207 to 2209 unnamed.
   */
  public static final int PR_DF_VIZ_ADDRESS            = 2200;
  public static final int PR_DF_VIZ_ADDR_ZIP           = 2201;
  public static final int PR_DF_VIZ_ADDR_CITY          = 2202;
  public static final int PR_DF_VIZ_ADDR_STREET        = 2203;
  public static final int PR_DF_VIZ_ADDR_HOUSE         = 2204;
  public static final int PR_DF_VIZ_ADDR_FLAT          = 2205;
  public static final int PR_DF_VIZ_ADDR_DATE          = 2206;
  public static final int PR_DF_VIZ_ADDR_PROVINCE      = 2210;

  /**
   * The VIZ temporary-address IDs keep the 20-step offset from the address IDs, for example 2201
   * and 2221.
   */
  public static final int PR_DF_VIZ_TEMPADDRESS        = 2220;
  public static final int PR_DF_VIZ_TEMPADDR_ZIP       = 2221;
  public static final int PR_DF_VIZ_TEMPADDR_CITY      = 2222;
  public static final int PR_DF_VIZ_TEMPADDR_STREET    = 2223;
  public static final int PR_DF_VIZ_TEMPADDR_HOUSE     = 2224;
  public static final int PR_DF_VIZ_TEMPADDR_FLAT      = 2225;
  public static final int PR_DF_VIZ_TEMPADDR_DATE      = 2226;
  public static final int PR_DF_VIZ_TEMPADDR_DATEEND   = 2227;

  /**
   * Only two of the 300-block elements have a VIZ form: 2300 and 2301.
   */
  public static final int PR_DF_VIZ_REFERENCE          = 2300;
  public static final int PR_DF_VIZ_AMOUNT             = 2301;

  /**
   * These are 2000 plus the image-like elements 400, 420, 430 and 440.
   */
  public static final int PR_DF_VIZ_FACE               = 2400;
  public static final int PR_DF_VIZ_SIGNATURE          = 2420;
  public static final int PR_DF_VIZ_FINGERPRINT        = 2430;
  public static final int PR_DF_VIZ_IRIS               = 2440;

// mirror of PR_DFE_AUTHENTICITY...
  public static final int PR_DF_VIZ_AUTHENTICITY       = 2500;
  /**
   * These are 2000 plus PR_DFE_AUTHENTICITY1 to 5 (501 to 505).
   */
  public static final int PR_DF_VIZ_AUTHENTICITY1      = 2501;
  public static final int PR_DF_VIZ_AUTHENTICITY2      = 2502;
  public static final int PR_DF_VIZ_AUTHENTICITY3      = 2503;
  public static final int PR_DF_VIZ_AUTHENTICITY4      = 2504;
  public static final int PR_DF_VIZ_AUTHENTICITY5      = 2505;

  /**
   * 2551 to 2553 lie above the mirrored authenticity IDs, and no PR_DFE_ element exists at 551 to
   * 553, so these are not mirrors.
   */
  public static final int PR_DF_VIZ_AUTH_COMPOSITE     = 2500;
  public static final int PR_DF_VIZ_AUTH_DOCAREA       = 2551;
  public static final int PR_DF_VIZ_AUTH_ACCORDANCE    = 2552;
  public static final int PR_DF_VIZ_AUTH_UVFIBRES      = 2553;

  /**
   * The barcode field IDs use base 3000. Only the first reserved slot, 3001, is named.
   */
  public static final int PR_DF_BC_FIELDS              = 3000;
// reserved for BC (Barcode) fields: 3001...3100
  public static final int PR_DF_BC1                    = 3001;

  /**
   * 4000 is the next thousand after the barcode range.
   */
  public static final int PR_DF_MS_FIELDS              = 4000;

  /**
   * The RFID field IDs are hex values far above the decimal ranges: 0x00400000 is 4194304. The
   * member IDs step by 0x10000, so 0x00410000 is 4259840. All of them have the low 16 bits zero
   * and differ from the base only in the third byte (0x41 to 0x45).
   */
  public static final int PR_DF_RFID_FIELDS            = 0x00400000;
  public static final int PR_DF_RFID_MRZ               = 0x00410000;
  public static final int PR_DF_RFID_FACE              = 0x00420000;
  public static final int PR_DF_RFID_FINGERPRINT       = 0x00430000;
  public static final int PR_DF_RFID_IRIS              = 0x00440000;
  public static final int PR_DF_RFID_SIGNATURE         = 0x00450000;

// formatted equivalents of PR_DF_ constants
  public static final int PR_DF_FORMATTED              = 10000;

  // mirror of PR_DFE_ constants
  public static final int PR_DF_NAME                   = 10101;
  /**
   * Each formatted ID equals PR_DF_FORMATTED (10000) plus the PR_DFE_ value of the same name. For
   * example, PR_DF_NAME is 10000 + 101 = 10101 and PR_DF_GIVENNAME is 10102.
   */
  public static final int PR_DF_GIVENNAME              = 10102;
  public static final int PR_DF_SURNAME                = 10103;
  public static final int PR_DF_SURNAME2               = 10104;
  public static final int PR_DF_MIDDLENAME             = 10105;

  /**
   * These are 10000 plus the maiden-name elements 107 to 109.
   */
  public static final int PR_DF_MAIDEN_NAME            = 10107;
  public static final int PR_DF_MAIDEN_GIVENNAME       = 10108;
  public static final int PR_DF_MAIDEN_SURNAME         = 10109;


  /**
   * These are 10000 plus 113 to 122. 10123 to 10126 are not named, although elements 123 to 126
   * exist.
   */
  public static final int PR_DF_BIRTH_DATE             = 10113;
  public static final int PR_DF_BIRTH_PLACE            = 10114;
  public static final int PR_DF_BIRTH_COUNTRY          = 10115;
  public static final int PR_DF_MOTHER_NAME            = 10116;
  public static final int PR_DF_MOTHER_GIVENNAME       = 10117;
  public static final int PR_DF_MOTHER_SURNAME         = 10118;
  public static final int PR_DF_NATIONALITY            = 10119;
  public static final int PR_DF_SEX                    = 10120;
  public static final int PR_DF_BIRTH_PROVINCE         = 10121;
  public static final int PR_DF_PARENTS_NAME           = 10122;

  /**
   * These are 10000 plus 130 to 137.
   */
  public static final int PR_DF_DOCUMENT_NUMBER        = 10130;
  public static final int PR_DF_TYPE                   = 10131;
  public static final int PR_DF_ISSUE_COUNTRY          = 10132;
  public static final int PR_DF_ISSUE_PLACE            = 10133;
  public static final int PR_DF_ISSUE_STATE            = 10134;
  public static final int PR_DF_ISSUE_DATE             = 10135;
  public static final int PR_DF_EXPIRY_DATE            = 10136;
  public static final int PR_DF_ISSUE_ORG              = 10137;

  /**
   * These are 10000 plus 140 and 141.
   */
  public static final int PR_DF_PERSONAL_NUMBER        = 10140;
  public static final int PR_DF_HEALTH_INS_NUMBER      = 10141;

  /**
   * This is 10000 plus PR_DFE_DOCTYPE (149). No formatted ID is named for 150 or 151.
   */
  public static final int PR_DF_DOCTYPE                = 10149;

  /**
   * The names drop the 1 of PR_DFE_PERSONAL_DATA1, but the values still follow the rule: 10000 +
   * 160 = 10160.
   */
  public static final int PR_DF_PERSONAL_DATA          = 10160;
  public static final int PR_DF_PERSONAL_DATA2         = 10161;

  /**
   * There is no formatted ID at 10200 for PR_DFE_ADDRESS itself; only the parts from 10201 to
   * 10210 are named.
   */
  public static final int PR_DF_ADDR_ZIP               = 10201;
  public static final int PR_DF_ADDR_CITY              = 10202;
  public static final int PR_DF_ADDR_STREET            = 10203;
  public static final int PR_DF_ADDR_HOUSE             = 10204;
  public static final int PR_DF_ADDR_FLAT              = 10205;
  public static final int PR_DF_ADDR_DATE              = 10206;
  public static final int PR_DF_ADDR_PROVINCE          = 10210;

  /**
   * The temporary-address parts follow the same 20-step offset: 10201 and 10221, 10210 and 10230.
   * There is no formatted 10220 for the whole temporary address.
   */
  public static final int PR_DF_TEMPADDR_ZIP           = 10221;
  public static final int PR_DF_TEMPADDR_CITY          = 10222;
  public static final int PR_DF_TEMPADDR_STREET        = 10223;
  public static final int PR_DF_TEMPADDR_HOUSE         = 10224;
  public static final int PR_DF_TEMPADDR_FLAT          = 10225;
  public static final int PR_DF_TEMPADDR_DATE          = 10226;
  public static final int PR_DF_TEMPADDR_DATEEND       = 10227;
  public static final int PR_DF_TEMPADDR_PROVINCE      = 10230;

  /**
   * These are 10000 plus 300 to 306, matching PR_DF_MRZ_ 1300 to 1306 one for one.
   */
  public static final int PR_DF_REFERENCE              = 10300;
  public static final int PR_DF_AMOUNT                 = 10301;
  public static final int PR_DF_BANK_ACCOUNT           = 10302;
  public static final int PR_DF_POSTAL_REFERENCE       = 10303;
  public static final int PR_DF_TRANSACTION_CODE       = 10304;
  public static final int PR_DF_SUPPLIER               = 10305;
  public static final int PR_DF_OUTPUT_CODE            = 10306;

  /**
   * Only the face element has a formatted ID among the image-like elements.
   */
  public static final int PR_DF_FACE                   = 10400;

  /**
   * These are 10000 plus 490 to 492.
   */
  public static final int PR_DF_HEIGHT                 = 10490;
  public static final int PR_DF_WEIGHT                 = 10491;
  public static final int PR_DF_EYECOLOR               = 10492;
// note: PR_DFE_HAIRCOLOR has no formatted counterpart

  public static final int PR_DF_AUTHENTICITY           = 10500;

/****************************************************************************************
 * property types
 ****************************************************************************************/
  public static final int PR_PROP_TYPE_BASE            = 0x00000000;
  /**
   * The property types are hex bases. PR_PROP_TYPE_BASE is 0, GENERAL is 0x00F00000 (15728640) and
   * COMPOSITE is 0x00F10000, which is GENERAL plus 0x10000.
   */
  public static final int PR_PROP_TYPE_GENERAL         = 0x00F00000;
  public static final int PR_PROP_TYPE_COMPOSITE       = 0x00F10000;

  /**
   * These small values 1 to 3 equal PR_PROP_TYPE_BASE plus an offset, because the base is 0.
   */
  public static final int PR_PROP_TYPE_BARCODE_TYPE    = 1;
  public static final int PR_PROP_TYPE_RFID_FILES      = 2;
  public static final int PR_PROP_TYPE_CONFIDENCE      = 3;

  /**
   * The facial property types are PR_PROP_TYPE_COMPOSITE plus 1 to 4. So value & 0xFFFF0000 gives
   * back COMPOSITE, and value - COMPOSITE gives 1 to 4; for example, 0x00F10003 - 0x00F10000 = 3.
   */
  public static final int PR_PROP_TYPE_FACIAL_RECORD_HEADER = 0x00F10001;
  public static final int PR_PROP_TYPE_FACIAL_INFORMATION    = 0x00F10002;
  public static final int PR_PROP_TYPE_FEATURE_POINTS        = 0x00F10003;
  public static final int PR_PROP_TYPE_IMAGE_INFORMATION     = 0x00F10004;

/****************************************************************************************
 * properties: data types
 ****************************************************************************************/
  public static final int PR_DATA_TYPE_BINARY          = 0;
  /**
   * The basic data types 0 to 2 are followed by gaps, so the numbers are not contiguous through
   * INT8.
   */
  public static final int PR_DATA_TYPE_ASCII           = 1;
  public static final int PR_DATA_TYPE_UNICODE         = 2;
  /**
   * In hex these are 0x11, 0x12 and 0x14. Their low nibble (1, 2, 4) matches the byte width of an
   * 8-, 16- and 32-bit integer.
   */
  public static final int PR_DATA_TYPE_INT8            = 17;
  public static final int PR_DATA_TYPE_INT16           = 18;
  public static final int PR_DATA_TYPE_INT32           = 20;
  /**
   * These are 0x20 to 0x22, a separate nibble from the integer types at 0x1_.
   */
  public static final int PR_DATA_TYPE_DATETIME        = 32;
  public static final int PR_DATA_TYPE_DATE            = 33;
  public static final int PR_DATA_TYPE_TIME            = 34;

//                                         data types from 256 and upwards refer
//                                         to structs
  public static final int PR_DATA_TYPE_STRUCT                        = 0x06BC0100;
  /**
   * The struct subtypes are PR_DATA_TYPE_STRUCT with one more low bit set, 1, 2, 4 or 8; for
   * example, 0x06BC0100 | 4 = 0x06BC0104. These steps differ from the facial property types, which
   * count 1 to 4. So IMAGE_INFORMATION is +8 here but +4 there, and one cannot be derived from the
   * other by the same offset.
   */
  public static final int PR_DATA_TYPE_STRUCT_FACIAL_RECORD_HEADER   = 0x06BC0101;
  public static final int PR_DATA_TYPE_STRUCT_FACIAL_INFORMATION     = 0x06BC0102;
  public static final int PR_DATA_TYPE_STRUCT_FEATURE_POINTS         = 0x06BC0104;
  public static final int PR_DATA_TYPE_STRUCT_IMAGE_INFORMATION      = 0x06BC0108;
/****************************************************************************************
 * user mode
 ****************************************************************************************/
  public static final int PR_UMODE_DISCONNECT          = 0;
  /**
   * The user modes are three consecutive values, 0 to 2, with DISCONNECT at 0.
   */
  public static final int PR_UMODE_NORMAL_USE          = 1;
  public static final int PR_UMODE_FULL_CONTROL        = 2;

/****************************************************************************************
 * full page scan modes
 ****************************************************************************************/
  public static final int PR_FRMODE_NULL               = 0;
  /**
   * PR_FRMODE_NULL is 0, and the others are the single bits 1, 2 and 4. Each therefore keeps its
   * own bit, and a value built from them can be tested with &.
   */
  public static final int PR_FRMODE_PREVIEWLIGHT       = 1;
  public static final int PR_FRMODE_UVLEDWARMING       = 2;
  public static final int PR_FRMODE_TESTDOCUMENT       = 4;

// capture modes: how are foreground and background detected for a page
  public static final int PR_TDM_COMBINED              = 0;
  /**
   * The capture modes are consecutive, 0 to 3, not bits. ORing two of them gives another member (1
   * | 2 = 3), so they can only be used one at a time.
   */
  public static final int PR_TDM_COMBINEDMOVEABLE      = 1;
  public static final int PR_TDM_FORCEDSOFTWARE        = 2;
  public static final int PR_TDM_DELAYEDHARDWARE       = 3;

// side priority
  public static final int PR_OW_MASK                   = 0xFF000000;
  /**
   * PR_OW_MASK keeps the top byte. As a Java int, 0xFF000000 is negative (-16777216). PR_OW_1ST
   * and PR_OW_2ND use only that byte and leave the low three bytes zero. So ORing with a small
   * value such as a light ID keeps both parts: 0x01000000 | 1 = 0x01000001, and & PR_OW_MASK gives
   * 0x01000000 back.
   */
  public static final int PR_OW_DEFAULT                = 0x00000000;
  public static final int PR_OW_1ST                    = 0x01000000;
  public static final int PR_OW_2ND                    = 0x02000000;

  /**
   * This bit also lies inside the PR_OW_MASK byte. With PR_OW_2ND | PR_CAPTURE_CONTINUOUS, &
   * PR_OW_MASK yields 0x12000000, which equals neither PR_OW_1ST nor PR_OW_2ND.
   */
  public static final int PR_CAPTURE_CONTINUOUS        = 0x10000000;

  /**
   * 0x20000000 is a separate bit from PR_CAPTURE_CONTINUOUS (0x10000000) and from PR_OW_1ST and
   * PR_OW_2ND, but it also falls inside the PR_OW_MASK byte.
   */
  public static final int PR_APPEND_PAGELIGHTS         = 0x20000000;

/****************************************************************************************
 * page light IDs
 ****************************************************************************************/
  public static final int PR_LIGHT_OFF                 = 0;
  /**
   * The light IDs run 0 to 6 and then 16, 17, 19 and 21; 7 to 15, 18 and 20 are unnamed. All of
   * them fit in the low byte, clear of the PR_OW_ and capture bits.
   */
  public static final int PR_LIGHT_WHITE               = 1;
  public static final int PR_LIGHT_INFRA               = 2;
  public static final int PR_LIGHT_UV                  = 3;
  public static final int PR_LIGHT_COAXIAL             = 4; // built in light
                                                            // source for udi, kinegram check only
  public static final int PR_LIGHT_KINEGRAM            = 5;
  public static final int PR_LIGHT_PHOTO               = 6; // own photo light source

  /**
   * The blue and red lights sit at 16 and 17, above the gap that ends the first run at 6.
   */
  public static final int PR_LIGHT_BLUE                = 16;
  public static final int PR_LIGHT_RED                 = 17;

  /**
   * These are 19 and 21, so a loop from 16 up would meet the unnamed 18 and 20.
   */
  public static final int PR_LIGHT_CLEANUV             = 19;
  public static final int PR_LIGHT_CLEANOVD            = 21;

/****************************************************************************************
 * page, side IDs
 ****************************************************************************************/
public static final int PR_TD_OUT                      = 0;
/**
 * The values are 0, 1, 2 and 4; 3 has no name.
 */
public static final int PR_TD_MOVE                     = 1;
public static final int PR_TD_NOMOVE                   = 2;
public static final int PR_TD_IN                       = 4;

/****************************************************************************************
 * Barcode Type
 ****************************************************************************************/
public static final int PR_BCTYPE_EAN8                 = 1;
/**
 * The barcode types run contiguously from 1 to 10. No type has the value 0.
 */
public static final int PR_BCTYPE_EAN13                = 2;
public static final int PR_BCTYPE_CODE39               = 3;
public static final int PR_BCTYPE_CODE128              = 4;
public static final int PR_BCTYPE_PDF417               = 5;
public static final int PR_BCTYPE_INTER25              = 6;
public static final int PR_BCTYPE_DATAMATRIX           = 7;
public static final int PR_BCTYPE_QR                   = 8;
public static final int PR_BCTYPE_AZTEC                = 9;
public static final int PR_BCTYPE_UPU                  = 10;

/****************************************************************************************
 * image type
 ****************************************************************************************/
public static final int PR_IT_ORIGINAL                 = 0; // content is determined by capture
/**
 * The image types are consecutive, 0 to 3, so each value stands for exactly one content kind.
 */
public static final int PR_IT_DOCUMENT                 = 1; // content is document only
public static final int PR_IT_PREVIEW                  = 2; // content is document cropped from preview
public static final int PR_IT_FINGER                   = 3; // content is finger

/****************************************************************************************
 * Event Type
 ****************************************************************************************/
public static final int PR_ET_LED                      = 1;
/**
 * The event types are single bits, 1, 2, 4 and 8. A set of types can be ORed, for example
 * PR_ET_CAPTURE | PR_ET_RFID = 10, and tested with (set & PR_ET_IO) != 0.
 */
public static final int PR_ET_CAPTURE                  = 2;
public static final int PR_ET_IO                       = 4;
public static final int PR_ET_RFID                     = 8;

/****************************************************************************************
 * event value of type PR_ET_LED. The event value may be ORed between the types
 ****************************************************************************************/
public static final int PR_EV_UVLEDWARMING             = 1;

/****************************************************************************************
 * event value of type PR_ET_CAPTURE
 ****************************************************************************************/
public static final int PR_EV_PAGECAPTURED             = 101;
/**
 * The capture event values are 101 to 107, the IO values 201 to 205 and the RFID values 301 to
 * 306. These ranges do not overlap, so the value alone shows its group; the LED value 1 lies below
 * all of them.
 */
public static final int PR_EV_IMAGECAPTURED            = 102;
public static final int PR_EV_CAPTURESTARTED           = 103;
public static final int PR_EV_NOIMAGEINFO              = 104;
public static final int PR_EV_DOCFRAMEFOUND            = 105;
public static final int PR_EV_FGCAP                    = 106;
public static final int PR_EV_PREVIEWCAPTURED          = 107;

/****************************************************************************************
 * event value of type PR_ET_IO
 ****************************************************************************************/
public static final int PR_EV_MOTIONDETECTION          = 201;
/**
 * The IO event values run contiguously from 201 to 205.
 */
public static final int PR_EV_BUTTON                   = 202;
public static final int PR_EV_POWER                    = 203;
public static final int PR_EV_CONNECTION               = 204; // only for readers which send connection events
                                                              // for long term connection only
public static final int PR_EV_DEVICE_UPDATE            = 205; // a device configuration parameter (live document frame, or device name) has changed.

/****************************************************************************************
 * event value of type PR_ET_RFID
 ****************************************************************************************/
public static final int PR_EV_RFAUTH_BEGIN             = 301;
/**
 * The RFID event values run contiguously from 301 to 306.
 */
public static final int PR_EV_RFAUTH_WAIT4INPUT        = 302;
public static final int PR_EV_RFAUTH_DONE              = 303;
public static final int PR_EV_RFFILE_BEGIN             = 304;
public static final int PR_EV_RFFILE_DONE              = 305;
public static final int PR_EV_RFFILE_CHECKED           = 306;

/****************************************************************************************
 * event values of type PR_WM_
 ****************************************************************************************/
public static final int PR_WM_UVLEDWARMING             =  0;
/**
 * The PR_WM_ values are consecutive from 0 to 18, but not in PR_EV_ order. PAGECAPTURED is 101
 * against 1, a difference of 100, yet MOTIONDETECTION is 201 against 6, and PREVIEWCAPTURED is 107
 * against 5. Converting between the two sets therefore needs a per-value mapping, not an offset.
 */
public static final int PR_WM_PAGECAPTURED             =  1;
public static final int PR_WM_IMAGECAPTURED            =  2;
public static final int PR_WM_CAPTURESTARTED           =  3;
public static final int PR_WM_NOIMAGEINFO              =  4;
public static final int PR_WM_PREVIEWCAPTURED         =   5;
public static final int PR_WM_MOTIONDETECTION          =  6;
public static final int PR_WM_BUTTON                   =  7;
public static final int PR_WM_POWER                    =  8;
public static final int PR_WM_CONNECTION               =  9;
public static final int PR_WM_DOCFRAMEFOUND            = 10;
public static final int PR_WM_FGCAP                    = 11;
public static final int PR_WM_RFAUTH_BEGIN             = 12;
public static final int PR_WM_RFAUTH_WAIT4INPUT        = 13;
public static final int PR_WM_RFAUTH_DONE              = 14;
public static final int PR_WM_RFFILE_BEGIN             = 15;
public static final int PR_WM_RFFILE_DONE              = 16;
public static final int PR_WM_RFFILE_CHECKED           = 17;
public static final int PR_WM_DEVICE_UPDATE            = 18;

/**
 * 31 is the largest shift count for a Java int, so 1 << v stays within one int for every value
 * from 0 to 31; 1 << 31 is Integer.MIN_VALUE, which is negative. Values 19 to 30 have no name.
 */
public static final int PR_WM_LAST_VALUE               = 31;

/****************************************************************************************
 * document file formats
 ****************************************************************************************/
public static final int PR_DFF_XML                     = 1;
/**
 * The file formats are 1 to 3; 0 has no name.
 */
public static final int PR_DFF_ZIPPED                  = 2;
public static final int PR_DFF_AUTH                    = 3;

/****************************************************************************************
 * rfid file IDs
 ****************************************************************************************/
public static final int PR_RFID_EF_COM                 = 0;
/**
 * PR_RFID_EF_COM is 0, and each PR_RFID_EF_DGn equals n; for example, PR_RFID_EF_DG7 is 7. The
 * values 17 to 27 have no name.
 */
public static final int PR_RFID_EF_DG1                 = 1;
public static final int PR_RFID_EF_DG2                 = 2;
public static final int PR_RFID_EF_DG3                 = 3;
public static final int PR_RFID_EF_DG4                 = 4;
public static final int PR_RFID_EF_DG5                 = 5;
public static final int PR_RFID_EF_DG6                 = 6;
public static final int PR_RFID_EF_DG7                 = 7;
public static final int PR_RFID_EF_DG8                 = 8;
public static final int PR_RFID_EF_DG9                 = 9;
public static final int PR_RFID_EF_DG10                = 10;
public static final int PR_RFID_EF_DG11                = 11;
public static final int PR_RFID_EF_DG12                = 12;
public static final int PR_RFID_EF_DG13                = 13;
public static final int PR_RFID_EF_DG14                = 14;
public static final int PR_RFID_EF_DG15                = 15;
public static final int PR_RFID_EF_DG16                = 16;
/**
 * The file IDs continue at 28 to 31, after the unnamed 17 to 27.
 */
public static final int PR_RFID_EF_CARD_ACCESS         = 28;
public static final int PR_RFID_EF_CARD_SECURITY       = 29;
public static final int PR_RFID_EF_CVCA                = 30;
public static final int PR_RFID_EF_SOD                 = 31;
/**
 * These sit at 32 and 33, directly after the EF IDs, with no gap.
 */
public static final int PR_RFID_CF_DS                  = 32;
public static final int PR_RFID_CF_CSCA                = 33;

/**
 * As Java ints, 0xFFFFFFFF is -1 and 0xFFFFFFFE is -2. So both are below every file ID, and a test
 * such as id >= 0 separates them from single files.
 */
public static final int PR_RFID_EF_ALL                 = 0xFFFFFFFF;
public static final int PR_RFID_EF_SEL                 = 0xFFFFFFFE;

/**
 * These IDs run contiguously from 1000 to 1013, well above the file IDs that end at 33, so the two
 * sets never collide.
 */
public static final int PR_RFID_GENERAL_DATA           = 1000;
public static final int PR_RFID_PERSONAL_DETAILS       = 1001;
public static final int PR_RFID_ISSUER_DETAILS         = 1002;
public static final int PR_RFID_PORTRAIT               = 1003;
public static final int PR_RFID_SIGNATURE              = 1004;
public static final int PR_RFID_FACE                   = 1005;
public static final int PR_RFID_FINGER                 = 1006;
public static final int PR_RFID_IRIS                   = 1007;
public static final int PR_RFID_OTHER_BIOMETRIC_DATA   = 1008;
public static final int PR_RFID_DOMESTIC_DATA          = 1009;
public static final int PR_RFID_AA_DATA                = 1010;
public static final int PR_RFID_ANY_FACE               = 1011;
public static final int PR_RFID_TOCFILE                = 1012;
public static final int PR_RFID_EAP_DATA               = 1013;

/**
 * PR_RFID_SECTOR_ADDRESS equals PR_RFID_MEMORY_ADDRESS | PR_RFID_BLOCK_ADDRESS (0x40000000 |
 * 0x20000000 = 0x60000000). A test that ANDs with one of the single bits is therefore also true
 * for a sector address, so sector has to be compared against the whole 0x60000000 first.
 */
public static final int PR_RFID_MEMORY_ADDRESS         = 0x40000000;
public static final int PR_RFID_BLOCK_ADDRESS          = 0x20000000;
public static final int PR_RFID_SECTOR_ADDRESS         = 0x60000000;

/****************************************************************************************
 * RFID initial authentication method
 ****************************************************************************************/
public static final int PR_NO_AUTH_PROCESS             = 0;
/**
 * The authentication methods are consecutive, 0 to 12, not bits. ORing two of them gives another
 * member, for example PR_PACE 3 | PR_BAC 4 = 7 = PR_SELECT_APPLICATION.
 */
public static final int PR_PASSIVE_AUTH                = 1;
public static final int PR_TERMINAL_AUTH               = 2;
public static final int PR_PACE                        = 3;
public static final int PR_BAC                         = 4;
public static final int PR_CHIP_AUTH                   = 5;
public static final int PR_ACTIVE_AUTH                 = 6;
public static final int PR_SELECT_APPLICATION          = 7;
public static final int PR_BAP                         = 8;
public static final int PR_BLOCK_AUTH                  = 9;

/**
 * The method numbering continues from 10 to 12 after PR_BLOCK_AUTH (9), with no gap.
 */
public static final int PR_INIT_TERMINAL_AUTH          = 10;
public static final int PR_COMPLETE_TERMINAL_AUTH      = 11;
public static final int PR_STORAGE_CARD_AUTH           = 12;

/****************************************************************************************
 * RFID initial authentication requirement
 ****************************************************************************************/
public static final int PR_REQ_MIN_AUTH                = 1;
/**
 * The requirements run 1 to 3 in the order min, optional, max, so they can be compared with < and
 * >.
 */
public static final int PR_REQ_OPT_AUTH                = 2;
public static final int PR_REQ_MAX_AUTH                = 3;

/****************************************************************************************
 * RFID application
 ****************************************************************************************/
public static final int PR_APP_NONE                    = 0;
/**
 * The RFID applications are 0 to 6, with PR_APP_NONE at 0.
 */
public static final int PR_APP_EPASSPORT               = 1;
public static final int PR_APP_EID                     = 2;
public static final int PR_APP_ESIGN                   = 3;
public static final int PR_APP_ISODL                   = 4;
public static final int PR_APP_NFC                     = 5;
public static final int PR_APP_EDL                     = 6;

/****************************************************************************************
 * RFID PACE password type
 ****************************************************************************************/
public static final int PR_PACE_PW_MRZ                 = 1;
/**
 * The PACE password types are 1 to 4. They are separate from the PR_DFE_CAN field ID.
 */
public static final int PR_PACE_PW_CAN                 = 2;
public static final int PR_PACE_PW_PIN                 = 3;
public static final int PR_PACE_PW_PUK                 = 4;
/****************************************************************************************
 * RFID Select
 ****************************************************************************************/
public static final int PR_SEL_CERT_EXPIRED            = 256;
/**
 * 256 and 512 are bits 8 and 9, so they leave the low byte free. Values 0 to 255 can be ORed with
 * them and recovered: 512 | 256 | 7 = 775, and 775 & 0xFF = 7.
 */
public static final int PR_SEL_CERT_REVOKED            = 512;
/****************************************************************************************
 * power states
 ****************************************************************************************/
public static final int PR_PWR_MASK                    = 0x0F;
/**
 * The power state uses the low nibble and the battery state the high nibble of one byte. For
 * example, PR_PWR_ON | PR_BATTERY_AVAILABLE = 0x12; & PR_PWR_MASK gives 2 and & PR_BATTERY_MASK
 * gives 0x10.
 */
public static final int PR_PWR_UNKNOWN                 = 0;
public static final int PR_PWR_OFF                     = 1;
public static final int PR_PWR_ON                      = 2;
public static final int PR_PWR_DATA                    = 3;

/****************************************************************************************
 * battery states
 ****************************************************************************************/
public static final int PR_BATTERY_MASK                = 0xF0;
/**
 * The battery values are 0x00, 0x10 and 0x20, so each fits entirely inside PR_BATTERY_MASK and
 * never touches the power nibble.
 */
public static final int PR_BATTERY_UNAVAILABLE         = 0x00;
public static final int PR_BATTERY_AVAILABLE           = 0x10;
public static final int PR_BATTERY_UNKNOWN             = 0x20;

/****************************************************************************************
 * status LED colors
 ****************************************************************************************/
public static final int PR_SLC_OFF                     = 0;
/**
 * PR_SLC_GREEN to PR_SLC_BLUE share the 0x80 bit, with low nibbles 1 to 4. PR_SLC_ORANGE 0x83
 * equals PR_SLC_GREEN | PR_SLC_RED, and PR_SLC_ORG 3 equals 1 | PR_SLC_OG. PR_SLC_ANY 0xFF has
 * every bit of the byte set.
 */
public static final int PR_SLC_OG                      = 2;
public static final int PR_SLC_ORG                     = 3;
public static final int PR_SLC_SYSTEM                  = 0x10;
public static final int PR_SLC_GREEN                   = 0x81;
public static final int PR_SLC_RED                     = 0x82;
public static final int PR_SLC_ORANGE                  = 0x83;
public static final int PR_SLC_BLUE                    = 0x84;
public static final int PR_SLC_AUTO                    = 0xAC;
public static final int PR_SLC_ANY                     = 0xFF;
public static final int PR_SLC_BUZZER                  = 0xC0;

/****************************************************************************************
 * key states
 ****************************************************************************************/
public static final int PR_KEY_UNKNOWN                 = 0;
/**
 * The key states are consecutive, 0 to 3.
 */
public static final int PR_KEY_PRESSED                 = 1;
public static final int PR_KEY_RELEASED                = 2;
public static final int PR_KEY_NOKEY                   = 3;

/****************************************************************************************
 * key IDs
 ****************************************************************************************/
public static final int PR_KEY_POWER                   = 0x00010101;
/**
 * The key IDs are far above the state values 0 to 3, so an ID cannot be mistaken for a state. The
 * two IDs differ only in their low byte, 0x01 against 0x10.
 */
public static final int PR_KEY_START                   = 0x00010110;

/****************************************************************************************
 * hardware categories
 ****************************************************************************************/
public static final int PR_HW_IO                       = 0;
/**
 * The hardware categories are consecutive, 0 to 4, with PR_HW_IO at 0.
 */
public static final int PR_HW_SCANNER                  = 1;
public static final int PR_HW_RFIDREADER               = 2;
public static final int PR_HW_CONTACTREADER            = 3;
public static final int PR_HW_MAGNETICREADER           = 4;

/****************************************************************************************
 * read-only base structures
 *
 ****************************************************************************************/
public static final int PRV_ROOT                       = 0;
/**
 * The read-only structure IDs are small, 0 to 4, and PRV_ROOT is 0.
 */
public static final int PRV_PAGELIST                   = 1;
public static final int PRV_TASKLIST                   = 2;
public static final int PRV_PERSONINFO                 = 3;
public static final int PRV_DOCINFO                    = 4;


/****************************************************************************************
 *
 * Read/Write base structures
 *
 ****************************************************************************************/
public static final int PRV_DOCUMENT                   = 0xD0000000;
/**
 * The read/write structure IDs all begin with 0xD, so the int sign bit is set and they are
 * negative in Java; for example, 0xD0000000 is -805306368. They sort below the small read-only
 * IDs, and ordering tests must take this into account. This document group counts from 0 to 0xE in
 * the low bits.
 */
public static final int PRV_FIELDLIST                  = 0xD0000001;
public static final int PRV_FIELD                      = 0xD0000002;
public static final int PRV_FIELDVALUE                 = 0xD0000003;
public static final int PRV_CHECKSUM                   = 0xD0000004;
public static final int PRV_CONFIDENCE                 = 0xD0000005;
public static final int PRV_WINDOWFRAME                = 0xD0000006;
public static final int PRV_WINDOWFULLFRAME            = 0xD0000007;
public static final int PRV_ACCORDANCE                 = 0xD0000008;
public static final int PRV_FMTVALUE                   = 0xD0000009;
public static final int PRV_STDVALUE                   = 0xD000000A;
public static final int PRV_CORRECTION                 = 0xD000000B;
public static final int PRV_FIELDCOMPARES              = 0xD000000C;
public static final int PRV_CHKDETAILS                 = 0xD000000D;
public static final int PRV_AMID                       = 0xD000000E;


/**
 * The image group starts at 0xD0100000, one step of 0x100000 above the document group. Its members
 * count 1 to 3.
 */
public static final int PRV_IMAGE                      = 0xD0100000; // image properties & footer
public static final int PRV_IMAGELIST                  = 0xD0100001;
public static final int PRV_IMAGEFRAME                 = 0xD0100002;
public static final int PRV_SAMPLE                     = 0xD0100003; // pixel data

/**
 * The device group starts at 0xD0200000. Its members count 1 to 0xF, and 7 has no name.
 */
public static final int PRV_DEVICE_INFO                = 0xD0200000;
public static final int PRV_DEVICE_ID                  = 0xD0200001;
public static final int PRV_LIGHT                      = 0xD0200002;
public static final int PRV_CAPTIME                    = 0xD0200003;
public static final int PRV_PAGE                       = 0xD0200004;
public static final int PRV_TRAFO                      = 0xD0200005;
public static final int PRV_CAMERA                     = 0xD0200006;
public static final int PRV_MODE                       = 0xD0200008;
public static final int PRV_HWTYPE                     = 0xD0200009;
public static final int PRV_STATLEDLIST                = 0xD020000A;
public static final int PRV_KEYBOARD                   = 0xD020000B;
public static final int PRV_POWER                      = 0xD020000C;
public static final int PRV_VERSION                    = 0xD020000D;
public static final int PRV_WINDOWLIST                 = 0xD020000E;
public static final int PRV_CAPABILITY                 = 0xD020000F;


/**
 * The barcode group starts at 0xD0300000, with members 1 to 2.
 */
public static final int PRV_BARCODE                    = 0xD0300000;
public static final int PRV_BARCODEVALUE               = 0xD0300001;
public static final int PRV_BARCODELIST                = 0xD0300002;

/**
 * The OCR group starts at 0xD0400000. Further OCR-related groups share the 0xD04 prefix at 0xD048,
 * 0xD049 and 0xD04A; each gives PRV_OCR when ANDed with 0xFFF00000.
 */
public static final int PRV_OCR                        = 0xD0400000;
public static final int PRV_OCRROWLIST                 = 0xD0400001;
public static final int PRV_OCRROW                     = 0xD0400002;
public static final int PRV_OCRCHAR                    = 0xD0400003;

/**
 * These are 0xD0480000 plus 1 to 7.
 */
public static final int PRV_OQCA                       = 0xD0480000;
public static final int PRV_OQC_ROTATION               = 0xD0480001;
public static final int PRV_OQC_HEIGHT                 = 0xD0480002;
public static final int PRV_OQC_WIDTH                  = 0xD0480003;
public static final int PRV_OQC_HANGOUT                = 0xD0480004;
public static final int PRV_OQC_DISTANCE               = 0xD0480005;
public static final int PRV_OQC_CONTRAST               = 0xD0480006;
public static final int PRV_OQC_SHAPE                  = 0xD0480007;

/**
 * These are 0xD04A0000 plus 1 to 2.
 */
public static final int PRV_ENGINE                     = 0xD04A0000;
public static final int PRV_ENG_LIC                    = 0xD04A0001;
public static final int PRV_ENG_LICDATE                = 0xD04A0002;

/**
 * The RFID group starts at 0xD0500000, with members 1 to 7.
 */
public static final int PRV_RFID                       = 0xD0500000;
public static final int PRV_RFIDDIR                    = 0xD0500001;
public static final int PRV_RFIDFILELIST               = 0xD0500002;
public static final int PRV_RFIDFILE                   = 0xD0500003;
public static final int PRV_RFIDFILEDATA               = 0xD0500004;
public static final int PRV_CERTID_LIST                = 0xD0500005;
public static final int PRV_DGLIST                     = 0xD0500006;
public static final int PRV_AUTHLIST                   = 0xD0500007;

/**
 * The card group starts at 0xD0600000, with members 1 to 7.
 */
public static final int PRV_CARD                       = 0xD0600000;
public static final int PRV_CARDTYPE                   = 0xD0600001;
public static final int PRV_CARDATR                    = 0xD0600002;
public static final int PRV_CARDPOS                    = 0xD0600003;
public static final int PRV_MEMORY_SIZE                = 0xD0600004;
public static final int PRV_MEMORY_BLOCK               = 0xD0600005;
public static final int PRV_CARDCAP                    = 0xD0600006;
public static final int PRV_CHIPTYPE                   = 0xD0600007;

/**
 * The common group starts at 0xD0700000, with members 1 to 4.
 */
public static final int PRV_COMMON                     = 0xD0700000;
public static final int PRV_PROCTIME                   = 0xD0700001;
public static final int PRV_PROCPERIOD                 = 0xD0700002;
public static final int PRV_WARNLIST                   = 0xD0700003;
public static final int PRV_TASK                       = 0xD0700004;

/**
 * The finger group is 0xD0800000. It should not be confused with the check results at 0xD0080000,
 * which differ in a single hex digit.
 */
public static final int PRV_FINGER                     = 0xD0800000;
public static final int PRV_FINGER_TYPE                = 0xD0800001;
public static final int PRV_NIST_QUALITY               = 0xD0800002;
public static final int PRV_FINGER_DRYWET              = 0xD0800003;
public static final int PRV_FINGER_FRACTION            = 0xD0800004;

/**
 * The numeric place of 0xD0490000 is between PRV_OQCA (0xD048) and PRV_ENGINE (0xD04A), even
 * though it appears later in the file.
 */
public static final int PRV_OCRPARAMS                  = 0xD0490000;
public static final int PRV_CHARHEIGHT                 = 0xD0490001;
public static final int PRV_SPACEWIDTH                 = 0xD0490002;
public static final int PRV_JUSTIFICATION              = 0xD0490003;
public static final int PRV_SPACETYPE                  = 0xD0490004;
public static final int PRV_FONTTYPE                   = 0xD0490005;

/****************************************************************************************
 *
 * Read/Write bit OQA confidences
 *
 ****************************************************************************************/
public static final int PR_OQA_CHARPOSITION            = 0x00000001;
/**
 * The OQA values are single bits. The character bits run 0x01 to 0x40, the row bits 0x100 to
 * 0x800, and shape is 0x1000; 0x80 is not named. ORed results can be split apart, for example
 * PR_OQA_CHARSIZE | PR_OQA_ROWSIZE = 0x404.
 */
public static final int PR_OQA_CHARDISTANCE            = 0x00000002;
public static final int PR_OQA_CHARSIZE                = 0x00000004;
public static final int PR_OQA_CHARROTATION            = 0x00000008;
public static final int PR_OQA_CONTRAST                = 0x00000010;
public static final int PR_OQA_SPARE                   = 0x00000020;
public static final int PR_OQA_ERZ                     = 0x00000040;
public static final int PR_OQA_ROWPOSITION             = 0x00000100;
public static final int PR_OQA_ROWDISTANCE             = 0x00000200;
public static final int PR_OQA_ROWSIZE                 = 0x00000400;
public static final int PR_OQA_ROWROTATION             = 0x00000800;
public static final int PR_OQA_SHAPE                   = 0x00001000;

/**
 * The passive-authentication warnings are 0xD0590000 plus the consecutive values 1 to 0x1A, which
 * is 26 codes. ANDed with 0xFFF00000, each gives 0xD0500000, the same as PRV_RFID.
 */
public static final int PRV_PA_WARNLIST                = 0xD0590000;
public static final int PRV_PA_WARN_UNKNOWN_DG         = 0xD0590001;
public static final int PRV_PA_WARN_DG_MISSING         = 0xD0590002;
public static final int PRV_PA_WARN_DG_HASH_MISSING    = 0xD0590003;
public static final int PRV_PA_WARN_COM_FORMAT         = 0xD0590004;
public static final int PRV_PA_WARN_HASH_CHECK         = 0xD0590005;
public static final int PRV_PA_WARN_COM_MISSING        = 0xD0590006;
public static final int PRV_PA_WARN_DS_NOTFOUND        = 0xD0590007;
public static final int PRV_PA_WARN_DS_DATE_INVALID    = 0xD0590008;
public static final int PRV_PA_WARN_DS_DATE_RANGE      = 0xD0590009;
public static final int PRV_PA_WARN_DS_REVOKED         = 0xD059000A;
public static final int PRV_PA_WARN_DS_EXPIRED         = 0xD059000B;
public static final int PRV_PA_WARN_DS_WRONG_SIGNATURE = 0xD059000C;
public static final int PRV_PA_WARN_AUTHKEYID_FORMAT   = 0xD059000D;
public static final int PRV_PA_WARN_AUTHKEYID_MISSING  = 0xD059000E;
public static final int PRV_PA_WARN_CS_NOTFOUND        = 0xD059000F;
public static final int PRV_PA_WARN_CS_EXPIRED         = 0xD0590010;
public static final int PRV_PA_WARN_CS_REVOKED         = 0xD0590011;
public static final int PRV_PA_WARN_CS_WRONG_SIGNATURE = 0xD0590012;
public static final int PRV_PA_WARN_SOD_MISSING        = 0xD0590013;
public static final int PRV_PA_WARN_SOD_FORMAT             = 0xD0590014;
public static final int PRV_PA_WARN_SOD_SIGNATURE_MISSING  = 0xD0590015;
public static final int PRV_PA_WARN_SOD_HASH_CHECK         = 0xD0590016;
public static final int PRV_PA_WARN_SOD_HASH_NOTFOUND      = 0xD0590017;
public static final int PRV_PA_WARN_SOD_WRONG_SIGNATURE    = 0xD0590018;
public static final int PRV_PA_WARN_SOD_SIGNEDDATA_MISSING = 0xD0590019;
public static final int PRV_PA_WARN_CHAIN_DIFFERENT_ISSUER = 0xD059001A;

/****************************************************************************************
 *
 * Read/Write results of AutoCheck
 *
 ****************************************************************************************/
public static final int PRV_CHK_MISSING                = 0xD0080003;

/**
 * The check results share the prefix 0xD0080000. The second-lowest hex digit names the check: 0
 * for missing, 1 self, 2 format, 3 date, 4 revoked. The lowest hex digit is 0 for every _OK value,
 * 2 for the self and date INVALID values, and 3 for the others, including PRV_CHK_FORMAT_INVALID.
 */
public static final int PRV_CHK_SELFCHK_OK             = 0xD0080010;
public static final int PRV_CHK_SELFCHK_INVALID        = 0xD0080012;
public static final int PRV_CHK_SELFCHK_FAILED         = 0xD0080013;

/**
 * 0xD0080020 and 0xD0080023 are the format results; no ...22 value is named.
 */
public static final int PRV_CHK_FORMAT_OK              = 0xD0080020;
public static final int PRV_CHK_FORMAT_INVALID         = 0xD0080023;

/**
 * The date results use 0x30, 0x32 and 0x33 in the low byte.
 */
public static final int PRV_CHK_DATE_OK                = 0xD0080030;
public static final int PRV_CHK_DATE_INVALID           = 0xD0080032;
public static final int PRV_CHK_DATE_EXPIRED           = 0xD0080033;

/**
 * This is the only check result in the 0x40 row of the low byte.
 */
public static final int PRV_CHK_REVOKED                = 0xD0080043;


/****************************************************************************************
 *
 * Fingerprint capture
 *
 ****************************************************************************************/
public static final int PR_FG_UNKNOWN                  = 0;
/**
 * The fingers are numbered so that each left finger equals the right finger of the same kind plus
 * 5. For example, PR_FG_RIGHT_INDEX 2 + 5 = PR_FG_LEFT_INDEX 7.
 */
public static final int PR_FG_RIGHT_THUMB              = 1;
public static final int PR_FG_RIGHT_INDEX              = 2;
public static final int PR_FG_RIGHT_MIDDLE             = 3;
public static final int PR_FG_RIGHT_RING               = 4;
public static final int PR_FG_RIGHT_LITTLE             = 5;
public static final int PR_FG_LEFT_THUMB               = 6;
public static final int PR_FG_LEFT_INDEX               = 7;
public static final int PR_FG_LEFT_MIDDLE              = 8;
public static final int PR_FG_LEFT_RING                = 9;
public static final int PR_FG_LEFT_LITTLE              = 10;
/**
 * The plain multi-finger codes continue from 11 to 15 after the single fingers.
 */
public static final int PR_FG_PLAIN_RIGHT_THUMB        = 11;
public static final int PR_FG_PLAIN_LEFT_THUMB         = 12;
public static final int PR_FG_PLAIN_RIGHT_4FINGERS     = 13;
public static final int PR_FG_PLAIN_LEFT_4FINGERS      = 14;
public static final int PR_FG_PLAIN_THUMBS             = 15;
/**
 * 46 stands apart from the 0 to 15 run. The values 16 to 45 have no name.
 */
public static final int PR_FG_BOTH_INDEXES             = 46;
// enrollment type constants
public static final int PR_FG_SCAN_LIVE                = 0x00000000;
/**
 * PR_FG_SCAN_ROLLED and PR_FG_SCAN_ACCUMULATED are separate bits, so ROLLED | ACCUMULATED =
 * 0x1001. PR_FG_SCAN_LIVE is 0, which means neither bit is set.
 */
public static final int PR_FG_SCAN_ROLLED              = 0x00000001;
public static final int PR_FG_SCAN_ACCUMULATED         = 0x00001000;

/**
 * The self-test IDs are 0x57000000 plus 1 to 0xA. Their top bit is clear, so unlike the 0xD PRV_
 * values they are positive Java ints.
 */
public static final int PRV_SELFTESTLIST               = 0x57000000;
public static final int PRV_ST_OVERALL_RESULT          = 0x57000001;
public static final int PRV_ST_DEVICE_COMM             = 0x57000002;
public static final int PRV_ST_RFID_COMM               = 0x57000003;
public static final int PRV_ST_CALIBRATED              = 0x57000004;
public static final int PRV_ST_SENSOR_COMM             = 0x57000005;
public static final int PRV_ST_SENSOR_BUS              = 0x57000006;
public static final int PRV_ST_LIGHT_SWITCH            = 0x57000007;
public static final int PRV_ST_LIGHT_BLOWOUT           = 0x57000008;
public static final int PRV_ST_NNC                     = 0x57000009;
public static final int PRV_ST_THERMOMETER             = 0x5700000A;

/**
 * The self-test results are consecutive, 0 to 3, with OK at 0.
 */
public static final int PR_ST_RESULT_OK                = 0;
public static final int PR_ST_RESULT_SKIPPED           = 1;
public static final int PR_ST_RESULT_UNKNOWN           = 2;
public static final int PR_ST_RESULT_FAILED            = 3;

/**
 * The license values are neither contiguous nor ordered by name: 244, 116, 132, 16 to 21, 161, 236
 * and 250. They can only be matched by equality, never by range.
 */
public static final int PR_LICENSE_STANDARD            = 244;
public static final int PR_LICENSE_STANDARDL           = 116;
public static final int PR_LICENSE_STANDARDF           = 132;
public static final int PR_LICENSE_COUNTRYOCR          = 16;
public static final int PR_LICENSE_REGIONOCR           = 17;
public static final int PR_LICENSE_WORLDOCR            = 18;
public static final int PR_LICENSE_COUNTRYOCRAUTH      = 19;
public static final int PR_LICENSE_REGIONOCRAUTH       = 20;
public static final int PR_LICENSE_WORLDOCRAUTH        = 21;
public static final int PR_LICENSE_SYSTEM              = 161;
public static final int PR_LICENSE_ECARD               = 236;
public static final int PR_LICENSE_HOTEL_INTERFACE     = 250;

public static final String JPR_VERSION = "2.1.5.25";

} /* interface jprConstants */
