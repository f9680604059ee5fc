package app.passenger.theme

/**
 * Plain float sizes; many entries alias earlier ones, so changing a base value moves all its
 * aliases.
 */
object Dimens {
    val dimension01 = 72f
    val dimension02 = 32f
    val dimension03 = 48f
    val dimension04 = 40f
    /**
     * Aliases of dimension02 reach through 05, 13, 15, 56, 67 and 70, all 32.
     */
    val dimension05 = dimension02
    val dimension06 = 18f
    val dimension07 = 6f
    val dimension08 = 9f
    val dimension09 = 5f
    val dimension10 = 4f
    val dimension11 = 8f
    val dimension12 = 16f
    val dimension13 = dimension05
    val dimension14 = 24f
    val dimension15 = dimension13
    val dimension16 = 64f
    val dimension17 = 10f
    val dimension18 = dimension03
    val dimension19 = 100f
    val dimension20 = 146f
    /**
     * Aliases of dimension14 run through 21-26, 32, 38, 66 and 69, all 24.
     */
    val dimension21 = dimension14
    val dimension22 = dimension21
    val dimension23 = dimension22
    val dimension24 = dimension23
    val dimension25 = dimension24
    val dimension26 = dimension25
    val dimension27 = 36f
    val dimension28 = dimension12
    val dimension29 = dimension28
    val dimension30 = 14f
    val dimension31 = 3f
    val dimension32 = dimension26
    val dimension33 = 22f
    val dimension34 = dimension18
    val dimension35 = dimension29
    val dimension36 = 20f
    val dimension37 = dimension34
    val dimension38 = dimension32
    val dimension39 = dimension37
    val dimension40 = dimension16
    val dimension41 = 88f
    val dimension42 = dimension31
    val dimension43 = dimension07
    val dimension44 = dimension09
    val dimension45 = 56f
    val dimension46 = 58f
    val dimension47 = 50f
    val dimension48 = 200f
    val dimension49 = dimension45
    val dimension50 = dimension19
    val dimension51 = dimension36
    val dimension52 = dimension51
    val dimension53 = 140f
    val dimension54 = 143f
    val dimension55 = dimension42
    val dimension56 = dimension15
    val dimension57 = dimension06
    val dimension58 = dimension17
    val dimension59 = dimension50
    val dimension60 = 250f
    val dimension61 = 2f
    val dimension62 = dimension10
    val dimension63 = dimension11
    val dimension64 = 12f
    val dimension65 = dimension35
    val dimension66 = dimension38
    val dimension67 = dimension56
    val dimension68 = dimension27
    val dimension69 = dimension66
    val dimension70 = dimension67
    val dimension71 = dimension40
    val dimension72 = 1f
    val dimension73 = dimension61
}
