/*
 * Holds a fixed integer-to-integer lookup table built once when the class loads, and exposes it
 * through mapKeyCode. The table is filled by a sequence of put calls, so when the same key is put
 * twice the later value is the one kept. Keys absent from the table map to 0.
 */
package com.amazon.tv.turnstile.remote;

import android.util.SparseIntArray;

public final class KeyCodeMap {
    /**
     * SparseIntArray keeps its int keys sorted and finds them by binary search, without the boxing
     * a HashMap<Integer, Integer> would need. It is private, written only in the static block and
     * then only read by mapKeyCode.
     */
    private static final SparseIntArray keyCodeMap;

    static {
        // The anonymous subclass's instance initializer runs every put inside the constructor, so
        // the map is complete before it is assigned to keyCodeMap and before any call to
        // mapKeyCode can read it.
        keyCodeMap =
                new SparseIntArray() {
                    {
                        this.put(111, 1);
                        this.put(8, 2);
                        this.put(9, 3);
                        this.put(10, 4);
                        this.put(11, 5);
                        this.put(12, 6);
                        this.put(13, 7);
                        this.put(14, 8);
                        this.put(15, 9);
                        this.put(16, 10);
                        this.put(7, 11);
                        this.put(69, 12);
                        this.put(70, 13);
                        this.put(67, 14);
                        this.put(61, 15);
                        this.put(45, 16);
                        this.put(51, 17);
                        this.put(33, 18);
                        this.put(46, 19);
                        this.put(48, 20);
                        this.put(53, 21);
                        this.put(49, 22);
                        this.put(37, 23);
                        this.put(43, 24);
                        this.put(44, 25);
                        this.put(71, 26);
                        this.put(72, 27);
                        this.put(66, 28);
                        this.put(113, 29);
                        this.put(29, 30);
                        this.put(47, 31);
                        this.put(32, 32);
                        this.put(34, 33);
                        this.put(35, 34);
                        this.put(36, 35);
                        this.put(38, 36);
                        this.put(39, 37);
                        this.put(40, 38);
                        this.put(74, 39);
                        this.put(75, 40);
                        this.put(68, 41);
                        this.put(59, 42);
                        // Key 73 is put again with 86 further down, and SparseIntArray.put
                        // replaces an existing value, so this 43 is not what mapKeyCode(73)
                        // returns.
                        this.put(73, 43);
                        this.put(54, 44);
                        this.put(52, 45);
                        this.put(31, 46);
                        this.put(50, 47);
                        this.put(30, 48);
                        this.put(42, 49);
                        this.put(41, 50);
                        this.put(55, 51);
                        this.put(56, 52);
                        this.put(76, 53);
                        this.put(60, 54);
                        this.put(155, 55);
                        this.put(57, 56);
                        this.put(62, 57);
                        this.put(115, 58);
                        this.put(131, 59);
                        this.put(132, 60);
                        this.put(133, 61);
                        this.put(134, 62);
                        this.put(135, 63);
                        this.put(136, 64);
                        this.put(137, 65);
                        this.put(138, 66);
                        this.put(139, 67);
                        this.put(140, 68);
                        this.put(143, 69);
                        this.put(116, 70);
                        this.put(151, 71);
                        this.put(152, 72);
                        this.put(153, 73);
                        this.put(156, 74);
                        this.put(148, 75);
                        this.put(149, 76);
                        this.put(150, 77);
                        this.put(157, 78);
                        this.put(145, 79);
                        this.put(146, 80);
                        this.put(147, 81);
                        this.put(144, 82);
                        this.put(158, 83);
                        this.put(73, 86);
                        this.put(141, 87);
                        this.put(142, 88);
                        // Replaced by the later put of 159 with 121, so mapKeyCode(159) returns
                        // 121, not 95.
                        this.put(159, 95);
                        this.put(160, 96);
                        this.put(114, 97);
                        this.put(154, 98);
                        this.put(120, 99);
                        this.put(58, 100);
                        this.put(122, 102);
                        this.put(19, 103);
                        // Key 92 is put again with 177 below; the later put wins, so this 104 is
                        // overwritten.
                        this.put(92, 104);
                        this.put(21, 105);
                        this.put(22, 106);
                        this.put(123, 107);
                        this.put(20, 108);
                        // Likewise key 93 is later put with 178, so mapKeyCode(93) returns 178
                        // rather than 109.
                        this.put(93, 109);
                        this.put(124, 110);
                        this.put(112, 111);
                        this.put(164, 113);
                        this.put(25, 114);
                        this.put(24, 115);
                        this.put(161, 117);
                        this.put(121, 119);
                        this.put(159, 121);
                        this.put(117, 125);
                        this.put(118, 126);
                        // Key 86 is put again with 166 below, which replaces this 128.
                        this.put(86, 128);
                        this.put(64, 150);
                        // Key 65 is later put with 215, so this 155 does not survive the static
                        // block.
                        this.put(65, 155);
                        this.put(174, 156);
                        this.put(125, 159);
                        this.put(128, 160);
                        // The very next put uses the same key 129, so only 162 remains stored for
                        // it.
                        this.put(129, 161);
                        this.put(129, 162);
                        this.put(87, 163);
                        this.put(85, 164);
                        this.put(88, 165);
                        this.put(86, 166);
                        this.put(130, 167);
                        this.put(89, 168);
                        this.put(5, 169);
                        this.put(3, 172);
                        this.put(92, 177);
                        this.put(93, 178);
                        this.put(162, 179);
                        this.put(163, 180);
                        // Key 126 is put again two lines down with 207, which replaces this 200.
                        this.put(126, 200);
                        this.put(127, 201);
                        this.put(126, 207);
                        this.put(90, 208);
                        this.put(27, 212);
                        this.put(65, 215);
                        this.put(84, 217);
                        this.put(79, 226);
                        // Keys 188 to 203 are put here with 256 to 271 and again just below with
                        // 288 to 303; the second run replaces the first, so for example
                        // mapKeyCode(190) returns 290, not 258.
                        this.put(188, 256);
                        this.put(189, 257);
                        this.put(190, 258);
                        this.put(191, 259);
                        this.put(192, 260);
                        this.put(193, 261);
                        this.put(194, 262);
                        this.put(195, 263);
                        this.put(196, 264);
                        this.put(197, 265);
                        this.put(198, 266);
                        this.put(199, 267);
                        this.put(200, 268);
                        this.put(201, 269);
                        this.put(202, 270);
                        this.put(203, 271);
                        this.put(188, 288);
                        this.put(189, 289);
                        this.put(190, 290);
                        this.put(191, 291);
                        this.put(192, 292);
                        this.put(193, 293);
                        this.put(194, 294);
                        this.put(195, 295);
                        this.put(196, 296);
                        this.put(197, 297);
                        this.put(198, 298);
                        this.put(199, 299);
                        this.put(200, 300);
                        this.put(201, 301);
                        this.put(202, 302);
                        this.put(203, 303);
                        this.put(96, 304);
                        this.put(97, 305);
                        this.put(98, 306);
                        this.put(99, 307);
                        this.put(100, 308);
                        this.put(101, 309);
                        this.put(102, 310);
                        this.put(103, 311);
                        this.put(104, 312);
                        this.put(105, 313);
                        this.put(109, 314);
                        this.put(108, 315);
                        this.put(110, 316);
                        this.put(106, 317);
                        this.put(107, 318);
                        this.put(23, 353);
                        this.put(172, 362);
                        this.put(173, 366);
                        this.put(170, 377);
                        this.put(166, 402);
                        this.put(167, 403);
                        this.put(119, 464);
                    }
                };
    }

    /**
     * The Integer argument is unboxed for SparseIntArray.get(int), so null throws
     * NullPointerException; a key not in the table returns 0, boxed, so the result is never null.
     * For example mapKeyCode(8) returns 2, mapKeyCode(126) returns 207 because of the repeated
     * put, and mapKeyCode(0) returns 0.
     */
    public static Integer mapKeyCode(Integer key) {
        return keyCodeMap.get(key);
    }
}
