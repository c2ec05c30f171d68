/*
 * Handles a first argument that unifies with [Head|Tail], with no ground test. After cutting, it
 * passes the pair [Head, Tail] to gen_put_args_8. Then assign_reg_5 and a series of unifications
 * require that gen_put_args_8's output list begins with an s21 term built from its two results and
 * arg2, followed by arg8.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_gen_put_8_8 extends Operation {
  public PRED_gen_put_8_8() {}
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
    Term l3 = new VariableTerm(engine);
    // No ground test here, so a partial list or an unbound variable can match; an unbound arg1 is
    // bound to a new cons cell.
    if (!arg1.unify(new ListTerm(l2, l3), engine.trail)) {
       return engine.fail();
    }
    Term l4 = new VariableTerm(engine);
    if (!l4.unify(arg7, engine.trail)) {
       return engine.fail();
    }
    Term l5 = l1.dereference();
    if (! l5.isInteger()) {
        throw new IllegalTypeException("integer", l5);
    }
    // The cut follows the arg7 binding, so every later step runs without the remaining
    // alternatives.
    engine.cut(((IntegerTerm) l5).intValue());
    Term l7 = new ListTerm(l3, PRED_gen_put_8.s6);
    Term l6 = new ListTerm(l2, l7);
    Term l10 = new VariableTerm(engine);
    Term l11 = new VariableTerm(engine);
    Term l12 = new ListTerm(l11, PRED_gen_put_8.s6);
    Term l9 = new ListTerm(l10, l12);
    Term l13 = new VariableTerm(engine);
    Term l14 = new VariableTerm(engine);
    Term l15 = new VariableTerm(engine);
    Term l16 = new VariableTerm(engine);
    Term l17 = new VariableTerm(engine);
    Term l18 = new VariableTerm(engine);
    Term l19[] = {l10, l11, l15};
    Term l20 = new StructureTerm(PRED_gen_put_8.s21, l19);
    // The l14 that gen_put_args_8 produces must equal this list, which puts one new s21 entry in
    // front of arg8.
    Term l21 = new ListTerm(l20, arg8);
    Operation l22 = new PRED_$unify_2(l18, l21, cont);
    Operation l23 = new PRED_$unify_2(l18, l17, l22);
    // assign_reg_5 runs first, so if it has bound l15 to a value different from arg2, this
    // unification fails.
    Operation l24 = new PRED_$unify_2(l15, arg2, l23);
    Operation l25 = new PRED_$unify_2(l16, PRED_gen_put_8.s20, l24);
    Operation l26 = new PRED_$unify_2(l17, l14, l25);
    Operation l27 = new PRED_assign_reg_5(new VariableTerm(engine), l15, l16, l13, arg4, l26);
    return new PRED_gen_put_args_8(l6, l9, arg3, l13, arg5, arg6, l4, l14, l27);
  }
}
