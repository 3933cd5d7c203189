/*
 * Holds one prebuilt composable lambda per content block, so each block is created once and the
 * same instance reaches every composition that uses it. Each field passes a forwarding block, an
 * integer key and a tracked flag of false to composableLambdaInstance, and the block calls a
 * top-level function named ComposableSingletonsMainActivityKt plus a number. When a caller invokes
 * a field, the ComposableLambda opens a restart group under the key and runs the block, which
 * passes the receiver scope, Composer and change mask straight through. The fields share no
 * mutable state and none reads another, so no call order is needed.
 */
package com.fenvoto.calculator

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Singleton composable lambdas shared by the MainActivity screens.
object `ComposableSingletons$MainActivityKt` {
    /**
     * composableLambdaInstance builds the ComposableLambda directly, outside any composition and
     * without remember, so this one object lives as long as the loaded class and every caller gets
     * the identical reference. A parameter holding the same instance compares equal across
     * recompositions, so a composable that takes it as content can skip on that argument rather
     * than seeing a fresh lambda as a change.
     */
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -779225989,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt1(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * Field numbers and target suffixes do not line up: lambda_2 forwards to
     * ComposableSingletonsMainActivityKt44 and lambda_3 below to Kt55. To trace a field to its
     * function, read its block line rather than matching numbers.
     */
    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -594698042,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt44(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * When invoked, the lambda opens a restart group under the key literal given here, -1680175984
     * for this field. The runtime matches the block's remembered slots between recompositions by
     * that key together with the group's position. Any Int, negative ones included, is accepted as
     * a key.
     */
    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1680175984,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt55(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * With tracked set to false, the instance does not record the recompose scopes that read it,
     * so replacing its block could not invalidate callers through it. Nothing here needs that,
     * because each block only forwards its arguments and captures no variable that could change.
     */
    internal val lambda_4: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1464898823,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt66(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * ColumnScope shape, one of five with lambda_8, lambda_13, lambda_104 and lambda_124. The
     * caller must supply the ColumnScope receiver that a Column hands its content. The block
     * passes it on to ComposableSingletonsMainActivityKt77, which can then reach ColumnScope
     * members such as Modifier.weight. The scope is forwarded, never stored.
     */
    internal val lambda_5: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 576234026,
        /* tracked = */ false,
        /* block = */ { scope: ColumnScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt77(scope, composer, changed) }
    ) as (ColumnScope, Composer, Int) -> Unit

    /**
     * The Compose runtime adds a Composer and an Int parameter to every composable function type.
     * This three-parameter type is therefore the form a composable RowScope.() -> Unit takes once
     * those two are spelled out.
     */
    internal val lambda_6: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -381475034,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt88(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    /**
     * The as cast is needed because composableLambdaInstance returns ComposableLambda, whose
     * function interfaces declare an Any? result. Because JVM generics are erased, the cast checks
     * only the function arity at runtime. A declared parameter type that disagrees with the
     * block's own parameter types therefore surfaces only when the lambda is called.
     */
    internal val lambda_7: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1395036426,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt99(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    /**
     * Like lambda_5, this block forwards receiver, Composer and change mask in the order the call
     * to ComposableSingletonsMainActivityKt110 takes them. Any change to that function's
     * parameters must be matched here.
     */
    internal val lambda_8: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1955903890,
        /* tracked = */ false,
        /* block = */ { scope: ColumnScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt110(scope, composer, changed) }
    ) as (ColumnScope, Composer, Int) -> Unit

    /**
     * The RowScope receiver always comes from whoever invokes the lambda, since this object never
     * creates a scope. lambda_9 can only run inside content that already has a RowScope to pass
     * in.
     */
    internal val lambda_9: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1238745001,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt121(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    /**
     * The block adds no bits to changed, so whatever flags the ComposableLambda passes reach
     * ComposableSingletonsMainActivityKt2 unaltered.
     */
    internal val lambda_10: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1789406439,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt2(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * The changed Int is the bit mask of parameter-change flags that the Compose runtime threads
     * through composable calls. None of these blocks reads or alters it.
     */
    internal val lambda_11: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -228122146,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt13(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * Every field is a val initialized inline, so the first read of any of them runs the object's
     * initializer, which builds all 131 lambdas in declaration order. No block reads another
     * field, so that order has no effect on what any field holds.
     */
    internal val lambda_12: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 565514830,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt24(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * lambda_13 needs a caller that supplies a ColumnScope. Because the declared receiver types
     * differ, it cannot be used where a RowScope receiver is expected without the types failing to
     * match.
     */
    internal val lambda_13: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1299323519,
        /* tracked = */ false,
        /* block = */ { scope: ColumnScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt35(scope, composer, changed) }
    ) as (ColumnScope, Composer, Int) -> Unit

    /**
     * lambda_14 to lambda_16 are RowScope fields whose targets run Kt38, Kt39, Kt40. That is an
     * offset of 24 between field and suffix over this short run.
     */
    internal val lambda_14: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -867801379,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt38(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_15: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -620141471,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt39(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_16: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 120147762,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt40(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    /**
     * A block here cannot capture a local variable or parameter, because the instance is built
     * once when the object initializes. Content that must read changing values has to obtain them
     * inside its target function.
     */
    internal val lambda_17: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -2113199140,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt41(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * Trace of one call: a caller invokes lambda_18(composer, changed). The ComposableLambda opens
     * a restart group keyed 863818821 and runs the block, which calls
     * ComposableSingletonsMainActivityKt42(composer, changed). The group is then closed, and a
     * later recomposition of that group re-invokes this same instance.
     */
    internal val lambda_18: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 863818821,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt42(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * internal visibility lets any file in this module read the field, while other modules cannot
     * reference it. Renaming or removing it only touches call sites inside this module.
     */
    internal val lambda_19: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1991815512,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt43(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_20: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 445197289,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt45(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    /**
     * lambda_21 through lambda_41 all have the plain (Composer, Int) shape. Their targets run from
     * Kt46 to Kt68, skipping Kt55 and Kt66, which lambda_3 and lambda_4 already forward to.
     */
    internal val lambda_21: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 460778180,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt46(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_22: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -159997695,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt47(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_23: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1218255741,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt48(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_24: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 482352234,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt49(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * A plain field like this one needs no receiver, so a caller supplies only the Composer and
     * the change mask, and the block hands both to ComposableSingletonsMainActivityKt50.
     */
    internal val lambda_25: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 2133977062,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt50(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_26: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1519959095,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt51(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_27: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 131665733,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt52(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_28: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 772696872,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt53(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_29: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1870645596,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt54(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * Kt55 is absent from this run: lambda_29 calls Kt54 and lambda_30 jumps to Kt56, because
     * lambda_3 forwards to Kt55.
     */
    internal val lambda_30: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1229614457,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt56(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_31: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 422010371,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt57(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_32: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1063041510,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt58(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_33: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1580300958,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt59(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_34: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -939269819,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt60(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * Each invocation opens its group in whatever composition the caller is running. The one
     * shared instance can therefore appear in several places at once, each with its own slots
     * under key 712355009.
     */
    internal val lambda_35: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 712355009,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt61(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_36: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1353386148,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt62(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_37: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1289956320,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt63(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_38: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -648925181,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt64(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_39: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1002699647,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt65(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * Suffix Kt66 is skipped here for the same reason as Kt55: lambda_39 calls Kt65, lambda_40
     * calls Kt67, and lambda_4 already uses Kt66.
     */
    internal val lambda_40: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1643730786,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt67(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_41: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -999611682,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt68(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * lambda_42 breaks the run of plain lambdas with a RowScope receiver, so it needs a caller
     * holding a RowScope. Its neighbours lambda_41 and lambda_43 need no scope.
     */
    internal val lambda_42: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1459635590,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt69(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_43: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 926874454,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt70(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * lambda_44 and lambda_45 are consecutive RowScope fields forwarding to Kt71 and Kt72. The
     * receiver passes through untouched as the first argument.
     */
    internal val lambda_44: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 329727375,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt71(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_45: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -210702131,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt72(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_46: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 154014824,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt73(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_47: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 2031283719,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt74(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * lambda_48 to lambda_51 form a run of four RowScope fields with targets Kt75, Kt76, Kt78 and
     * Kt79. Kt77 is skipped because lambda_5 forwards to it.
     */
    internal val lambda_48: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 752990992,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt75(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_49: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1700028878,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt76(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_50: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 796774067,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt78(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_51: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -682555580,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt79(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_52: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1918087199,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt80(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * Plain and RowScope fields alternate from lambda_52 to lambda_55, so the receiver shape has
     * to be checked field by field rather than assumed from position.
     */
    internal val lambda_53: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 709915490,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt81(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_54: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1475108613,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt82(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_55: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 315618183,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt83(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    /**
     * lambda_56 to lambda_59 forward to Kt84 through Kt87. lambda_60 then jumps to Kt89, since
     * Kt88 belongs to lambda_6.
     */
    internal val lambda_56: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1909217648,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt84(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_57: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1143209268,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt85(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_58: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1136289170,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt86(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_59: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1624336276,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt87(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    /**
     * lambda_60 through lambda_67 are eight plain fields with targets Kt89 to Kt96 in unbroken
     * order.
     */
    internal val lambda_60: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -837887719,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt89(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_61: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -2070988344,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt90(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_62: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1257316927,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt91(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_63: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 896857216,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt92(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_64: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 536397505,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt93(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_65: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1465913824,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt94(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_66: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 175937794,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt95(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_67: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -184521917,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt96(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * First LazyItemScope field. The receiver is what a lazy list gives each item's content, so
     * the target can reach members such as Modifier.fillParentMaxWidth. Each time the item
     * composes, the same instance opens group 783270433 inside that item's composition.
     */
    internal val lambda_68: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 783270433,
        /* tracked = */ false,
        /* block = */ { scope: LazyItemScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt97(scope, composer, changed) }
    ) as (LazyItemScope, Composer, Int) -> Unit

    /**
     * A RowScope field placed among the lazy-item fields. It still needs a RowScope from its
     * caller, not a LazyItemScope.
     */
    internal val lambda_69: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -2132568397,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt98(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    /**
     * lambda_70 to lambda_72 are three LazyItemScope fields forwarding to Kt100, Kt101 and Kt102.
     * Kt99 belongs to lambda_7.
     */
    internal val lambda_70: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 863557926,
        /* tracked = */ false,
        /* block = */ { scope: LazyItemScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt100(scope, composer, changed) }
    ) as (LazyItemScope, Composer, Int) -> Unit

    internal val lambda_71: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1451701304,
        /* tracked = */ false,
        /* block = */ { scope: LazyItemScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt101(scope, composer, changed) }
    ) as (LazyItemScope, Composer, Int) -> Unit

    internal val lambda_72: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1308375119,
        /* tracked = */ false,
        /* block = */ { scope: LazyItemScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt102(scope, composer, changed) }
    ) as (LazyItemScope, Composer, Int) -> Unit

    /**
     * lambda_73 interrupts the LazyItemScope fields with a RowScope receiver. lambda_74 and
     * lambda_75 return to LazyItemScope with targets Kt104 and Kt105.
     */
    internal val lambda_73: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -683912841,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt103(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_74: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -762259990,
        /* tracked = */ false,
        /* block = */ { scope: LazyItemScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt104(scope, composer, changed) }
    ) as (LazyItemScope, Composer, Int) -> Unit

    internal val lambda_75: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -2053122295,
        /* tracked = */ false,
        /* block = */ { scope: LazyItemScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt105(scope, composer, changed) }
    ) as (LazyItemScope, Composer, Int) -> Unit

    /**
     * Kt106 is reached through a plain field, so this content needs no lazy-list or row receiver
     * from its caller.
     */
    internal val lambda_76: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1222770261,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt106(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_77: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -982189388,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt107(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    /**
     * lambda_78 and lambda_79 forward to Kt108 and Kt109. The next LazyItemScope run starts at
     * lambda_81 with Kt112, because Kt110 belongs to lambda_8 and Kt111 to lambda_80.
     */
    internal val lambda_78: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1587596270,
        /* tracked = */ false,
        /* block = */ { scope: LazyItemScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt108(scope, composer, changed) }
    ) as (LazyItemScope, Composer, Int) -> Unit

    internal val lambda_79: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1502063031,
        /* tracked = */ false,
        /* block = */ { scope: LazyItemScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt109(scope, composer, changed) }
    ) as (LazyItemScope, Composer, Int) -> Unit

    internal val lambda_80: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 669726426,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt111(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * lambda_81 to lambda_84 are four LazyItemScope fields with targets Kt112 to Kt115. Together
     * with the earlier ones, they make twelve fields of this receiver shape.
     */
    internal val lambda_81: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1295396359,
        /* tracked = */ false,
        /* block = */ { scope: LazyItemScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt112(scope, composer, changed) }
    ) as (LazyItemScope, Composer, Int) -> Unit

    internal val lambda_82: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 66892225,
        /* tracked = */ false,
        /* block = */ { scope: LazyItemScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt113(scope, composer, changed) }
    ) as (LazyItemScope, Composer, Int) -> Unit

    internal val lambda_83: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -473537281,
        /* tracked = */ false,
        /* block = */ { scope: LazyItemScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt114(scope, composer, changed) }
    ) as (LazyItemScope, Composer, Int) -> Unit

    internal val lambda_84: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1013966787,
        /* tracked = */ false,
        /* block = */ { scope: LazyItemScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt115(scope, composer, changed) }
    ) as (LazyItemScope, Composer, Int) -> Unit

    /**
     * lambda_85 and lambda_86 are RowScope fields targeting Kt116 and Kt117. The plain fields
     * lambda_87 to lambda_89 follow with Kt118 to Kt120.
     */
    internal val lambda_85: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1202819791,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt116(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_86: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1554552738,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt117(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_87: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1070780701,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt118(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_88: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -393787532,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt119(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_89: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 846340203,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt120(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * lambda_90 calls Kt122, not Kt121, because lambda_9 already forwards to Kt121.
     */
    internal val lambda_90: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1443099110,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt122(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_91: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1320830854,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt123(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_92: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1028445029,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt124(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * lambda_93 and lambda_94 forward a RowScope to Kt125 and Kt126. Their negative and positive
     * keys are equally valid group keys.
     */
    internal val lambda_93: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1596970751,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt125(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_94: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -286514480,
        /* tracked = */ false,
        /* block = */ { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt126(scope, composer, changed) }
    ) as (RowScope, Composer, Int) -> Unit

    /**
     * lambda_95 to lambda_99 are five plain fields targeting Kt127 to Kt131. Kt131 is the highest
     * suffix any block here calls.
     */
    internal val lambda_95: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1370924907,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt127(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_96: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1910611300,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt128(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_97: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1476647619,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt129(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_98: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1042683938,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt130(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_99: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1899804013,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt131(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * From lambda_100 on, the targets restart low and climb: lambda_100 calls Kt3, lambda_101 Kt4,
     * lambda_102 Kt5. The sequence continues up to lambda_131 calling Kt37, skipping suffixes
     * already used above such as Kt13, Kt24 and Kt35.
     */
    internal val lambda_100: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 738055026,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt3(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_101: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1084955291,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt4(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * Spread over more lines than the fields above, but the key, tracked flag, block and cast have
     * the same form. The line breaks change nothing at runtime.
     */
    internal val lambda_102: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ 836557585,
            /* tracked = */ false,
            /* block = */
            { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt5(scope, composer, changed) }
        ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_103: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1660440088,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt6(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * One of the two ColumnScope fields late in the object, the other being lambda_124. It needs a
     * ColumnScope from its caller and forwards it to ComposableSingletonsMainActivityKt7.
     */
    internal val lambda_104: (ColumnScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ 1521342492,
            /* tracked = */ false,
            /* block = */
            { scope: ColumnScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt7(scope, composer, changed) }
        ) as (ColumnScope, Composer, Int) -> Unit

    internal val lambda_105: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ 350566696,
            /* tracked = */ false,
            /* block = */
            { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt8(scope, composer, changed) }
        ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_106: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 861912623,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt9(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_107: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -99712592,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt10(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * lambda_108 to lambda_110 are three RowScope fields targeting Kt11, Kt12 and Kt14. Kt13 is
     * skipped because lambda_11 calls it.
     */
    internal val lambda_108: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ -577530282,
            /* tracked = */ false,
            /* block = */
            { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt11(scope, composer, changed) }
        ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_109: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ 269695396,
            /* tracked = */ false,
            /* block = */
            { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt12(scope, composer, changed) }
        ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_110: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ -972582711,
            /* tracked = */ false,
            /* block = */
            { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt14(scope, composer, changed) }
        ) as (RowScope, Composer, Int) -> Unit

    /**
     * lambda_111 to lambda_114 are plain fields with targets Kt15 to Kt18 in order.
     */
    internal val lambda_111: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1818918051,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt15(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_112: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1782280289,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt16(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_113: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1449556886,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt17(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_114: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1765059771,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt18(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * lambda_115 to lambda_121 form the longest RowScope run, seven fields. Their targets are Kt19
     * to Kt23, then Kt25 and Kt26, with Kt24 taken by lambda_12.
     */
    internal val lambda_115: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ -2072592241,
            /* tracked = */ false,
            /* block = */
            { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt19(scope, composer, changed) }
        ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_116: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ 1138232034,
            /* tracked = */ false,
            /* block = */
            { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt20(scope, composer, changed) }
        ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_117: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ 1076055769,
            /* tracked = */ false,
            /* block = */
            { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt21(scope, composer, changed) }
        ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_118: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ -788161062,
            /* tracked = */ false,
            /* block = */
            { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt22(scope, composer, changed) }
        ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_119: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ 1642589403,
            /* tracked = */ false,
            /* block = */
            { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt23(scope, composer, changed) }
        ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_120: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ 909770648,
            /* tracked = */ false,
            /* block = */
            { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt25(scope, composer, changed) }
        ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_121: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ 1083218657,
            /* tracked = */ false,
            /* block = */
            { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt26(scope, composer, changed) }
        ) as (RowScope, Composer, Int) -> Unit

    /**
     * lambda_122 and lambda_123 are plain fields forwarding to Kt27 and Kt28, between the RowScope
     * run above and the ColumnScope field below.
     */
    internal val lambda_122: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 1600419292,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt27(composer, changed) }
    ) as (Composer, Int) -> Unit

    internal val lambda_123: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ 890105413,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt28(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * Last of the five ColumnScope fields. Like the others, it relies on its caller for the
     * ColumnScope instance and stores nothing.
     */
    internal val lambda_124: (ColumnScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ -1036199919,
            /* tracked = */ false,
            /* block = */
            { scope: ColumnScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt29(scope, composer, changed) }
        ) as (ColumnScope, Composer, Int) -> Unit

    /**
     * lambda_125 calls Kt30, leaving a gap after Kt28 that lambda_124 fills with Kt29.
     */
    internal val lambda_125: (Composer, Int) -> Unit = composableLambdaInstance(
        /* key = */ -1769752821,
        /* tracked = */ false,
        /* block = */ { composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt30(composer, changed) }
    ) as (Composer, Int) -> Unit

    /**
     * lambda_126 to lambda_131 close the object with six RowScope fields targeting Kt31 to Kt34,
     * then Kt36 and Kt37. Kt35 belongs to lambda_13.
     */
    internal val lambda_126: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ -611489993,
            /* tracked = */ false,
            /* block = */
            { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt31(scope, composer, changed) }
        ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_127: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ -1201057952,
            /* tracked = */ false,
            /* block = */
            { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt32(scope, composer, changed) }
        ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_128: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ 1803349245,
            /* tracked = */ false,
            /* block = */
            { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt33(scope, composer, changed) }
        ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_129: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ -224364582,
            /* tracked = */ false,
            /* block = */
            { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt34(scope, composer, changed) }
        ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_130: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ 1516465588,
            /* tracked = */ false,
            /* block = */
            { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt36(scope, composer, changed) }
        ) as (RowScope, Composer, Int) -> Unit

    /**
     * Last field. A new one would follow the same form: its own key literal, tracked false, a
     * block forwarding every parameter to its target, and a cast to the matching function type.
     */
    internal val lambda_131: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            /* key = */ 385396317,
            /* tracked = */ false,
            /* block = */
            { scope: RowScope, composer: Composer, changed: Int -> ComposableSingletonsMainActivityKt37(scope, composer, changed) }
        ) as (RowScope, Composer, Int) -> Unit
}
