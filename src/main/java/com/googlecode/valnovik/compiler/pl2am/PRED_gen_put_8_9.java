/*
 * Handles any first argument without a ground test, using $univ_2 and functor_3 as the ground case
 * does. It cuts once arg7 is bound. gen_put_con_8 and gen_put_args_8 then process the functor and
 * the arguments, inc_YN_3 and assign_reg_5 follow, and unifications require the output list to
 * begin with an s22 and an s23 entry before arg8.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.builtin.PRED_$univ_2;
import com.googlecode.valnovik.builtin.PRED_functor_3;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_gen_put_8_9 extends Operation {
  public PRED_gen_put_8_9() {}
  @Override
  public Operation exec(Prolog engine) {
    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Term arg3 = engine.areg3;
    Term arg4 = engine.areg4;
    Term arg5 = engine.areg5;
    Term arg6 = engine.areg6;
    Term arg7 = engine.areg7;
    Term arg8 = engine.areg8;
    Operation cont = engine.cont;
    Term l1 = new VariableTerm(engine);
    if (!l1.unify(new IntegerTerm(engine.B0), engine.trail)) {
       return engine.fail();
    }
    Term l2 = new VariableTerm(engine);
    // The pattern [_|l2] leaves l2 bound to the arguments that $univ_2 lists after the first
    // element.
    Term l3 = new ListTerm(new VariableTerm(engine), l2);
    Term l4 = new VariableTerm(engine);
    Term l5 = new VariableTerm(engine);
    Term l6 = new VariableTerm(engine);
    Term l7[] = {l4, l5};
    Term l8 = new StructureTerm(PRED_gen_put_8.s17, l7);
    Term l9[] = {l8, PRED_gen_put_8.s15};
    Term l10 = new StructureTerm(PRED_gen_put_8.s12, l9);
    Term l11 = new VariableTerm(engine);
    Term l12 = new VariableTerm(engine);
    Term l13 = new VariableTerm(engine);
    Term l14 = new VariableTerm(engine);
    Term l15[] = {l4, l5};
    Term l16 = new StructureTerm(PRED_gen_put_8.s17, l15);
    Term l17 = new VariableTerm(engine);
    Term l18 = new VariableTerm(engine);
    Term l19 = new VariableTerm(engine);
    Term l20 = new VariableTerm(engine);
    Term l21 = new VariableTerm(engine);
    Term l22 = new VariableTerm(engine);
    Term l23 = new VariableTerm(engine);
    Term l24 = new VariableTerm(engine);
    Term l25 = new VariableTerm(engine);
    Term l26 = new VariableTerm(engine);
    Term l27 = new VariableTerm(engine);
    Term l28 = new VariableTerm(engine);
    Term l29[] = {l19, l22};
    Term l30 = new StructureTerm(PRED_gen_put_8.s22, l29);
    Term l31 = new VariableTerm(engine);
    Term l32 = new ListTerm(l30, l31);
    Term l33[] = {l11, l22, l25};
    Term l34 = new StructureTerm(PRED_gen_put_8.s23, l33);
    // The chain requires l27, the output of gen_put_args_8, to equal [s22(l19, l22), s23(l11, l22,
    // arg2) | arg8], joined through l28 and l31.
    Term l35 = new ListTerm(l34, arg8);
    Operation l36 = new PRED_$unify_2(l31, l35, cont);
    Operation l37 = new PRED_$unify_2(l28, l32, l36);
    Operation l38 = new PRED_$unify_2(l28, l27, l37);
    Operation l39 = new PRED_$unify_2(l25, arg2, l38);
    Operation l40 = new PRED_$unify_2(l26, PRED_gen_put_8.s20, l39);
    Operation l41 = new PRED_$unify_2(l27, l24, l40);
    Operation l42 = new PRED_assign_reg_5(new VariableTerm(engine), l25, l26, l23, arg4, l41);
    Operation l43 = new PRED_$unify_2(l24, l21, l42);
    // inc_YN_3 takes l22, which both new entries share, and l20 from gen_put_args_8, and yields
    // l23, the fourth argument of assign_reg_5.
    Operation l44 = new PRED_inc_YN_3(l22, l20, l23, l43);
    Operation l45 = new PRED_gen_put_args_8(l2, l19, arg3, l20, l17, arg6, l18, l21, l44);
    Operation l46 = new PRED_gen_put_con_8(l16, l11, l12, new VariableTerm(engine), l13, l17, l14, l18, l45);
    Operation l47 = new PRED_$unify_2(l14, l6, l46);
    Operation l48 = new PRED_assign_sreg_5(l10, l11, l12, arg5, l13, l47);
    Operation l49 = new PRED_$cut_1(l1, l48);
    Operation l50 = new PRED_$unify_2(l6, arg7, l49);
    // functor_3 and $univ_2 receive arg1 as it is, so a term they cannot decompose fails before
    // the cut.
    Operation l51 = new PRED_functor_3(arg1, l4, l5, l50);
    return new PRED_$univ_2(arg1, l3, l51);
  }
}
