/*
 * Handles a ground first argument of any shape. Unlike the list case, it cuts only after $univ_2
 * and functor_3 succeed. Operations run from the returned $univ_2 down to cont, each handing
 * variables to the next: gen_put_con_8 covers the functor, gen_put_args_8 the arguments,
 * gen_put_str_args_8 their results, and gen_put_str_8 the whole term. Each stage is preceded by an
 * assign_sreg_5 call on a term that wraps a value with s12.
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
class PRED_gen_put_8_7 extends Operation {
  public PRED_gen_put_8_7() {}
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
    Term l2 = arg1.dereference();
    // A non-ground first argument fails before any choicepoint is cut.
    if (!l2.isGround()) {
       return engine.fail();
    }
    Term l3 = new VariableTerm(engine);
    // With the pattern [_|l3], l3 is bound to everything after the first element of the list that
    // $univ_2 builds.
    Term l4 = new ListTerm(new VariableTerm(engine), l3);
    Term l5 = new VariableTerm(engine);
    Term l6 = new VariableTerm(engine);
    Term l7 = new VariableTerm(engine);
    Term l8[] = {l5, l6};
    Term l9 = new StructureTerm(PRED_gen_put_8.s17, l8);
    Term l10[] = {l9, PRED_gen_put_8.s15};
    Term l11 = new StructureTerm(PRED_gen_put_8.s12, l10);
    Term l12 = new VariableTerm(engine);
    Term l13 = new VariableTerm(engine);
    Term l14 = new VariableTerm(engine);
    Term l15 = new VariableTerm(engine);
    Term l16[] = {l5, l6};
    Term l17 = new StructureTerm(PRED_gen_put_8.s17, l16);
    Term l18 = new VariableTerm(engine);
    Term l19 = new VariableTerm(engine);
    Term l20 = new VariableTerm(engine);
    Term l21 = new VariableTerm(engine);
    Term l22 = new VariableTerm(engine);
    Term l23[] = {l3, PRED_gen_put_8.s18};
    Term l24 = new StructureTerm(PRED_gen_put_8.s12, l23);
    Term l25 = new VariableTerm(engine);
    Term l26 = new VariableTerm(engine);
    Term l27 = new VariableTerm(engine);
    Term l28 = new VariableTerm(engine);
    Term l29 = new VariableTerm(engine);
    Term l30 = new VariableTerm(engine);
    Term l31[] = {l2, PRED_gen_put_8.s19};
    Term l32 = new StructureTerm(PRED_gen_put_8.s12, l31);
    Term l33 = new VariableTerm(engine);
    Term l34 = new VariableTerm(engine);
    Term l35 = new VariableTerm(engine);
    Term l36 = new VariableTerm(engine);
    Term l37 = new ListTerm(l25, PRED_gen_put_8.s6);
    Term l38 = new ListTerm(l12, l37);
    // l38 pairs l12 from the first assign_sreg_5 with l25 from the second, so gen_put_str_8 sees
    // the outputs of both earlier steps.
    Operation l39 = new PRED_gen_put_str_8(l38, l33, l34, arg2, l35, arg6, l36, arg8, cont);
    Operation l40 = new PRED_$unify_2(l36, l30, l39);
    Operation l41 = new PRED_assign_sreg_5(l32, l33, l34, l29, l35, l40);
    Operation l42 = new PRED_gen_put_str_args_8(l20, l25, l26, new VariableTerm(engine), l27, l29, l28, l30, l41);
    Operation l43 = new PRED_$unify_2(l28, l22, l42);
    Operation l44 = new PRED_assign_sreg_5(l24, l25, l26, l21, l27, l43);
    // gen_put_args_8 walks l3, the list from $univ_2, and yields l20, which gen_put_str_args_8
    // consumes next.
    Operation l45 = new PRED_gen_put_args_8(l3, l20, arg3, arg4, l18, l21, l19, l22, l44);
    Operation l46 = new PRED_gen_put_con_8(l17, l12, l13, new VariableTerm(engine), l14, l18, l15, l19, l45);
    Operation l47 = new PRED_$unify_2(l15, l7, l46);
    Operation l48 = new PRED_assign_sreg_5(l11, l12, l13, arg5, l14, l47);
    // $cut_1 runs only once arg7 is bound, after univ and functor have succeeded; if either fails,
    // the later alternatives can still run.
    Operation l49 = new PRED_$cut_1(l1, l48);
    Operation l50 = new PRED_$unify_2(l7, arg7, l49);
    // functor_3 yields the name l5 and arity l6 that both s17 terms share.
    Operation l51 = new PRED_functor_3(l2, l5, l6, l50);
    return new PRED_$univ_2(l2, l4, l51);
  }
}
