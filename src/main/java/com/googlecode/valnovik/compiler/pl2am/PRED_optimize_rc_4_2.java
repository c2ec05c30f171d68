/*
 * Implements the second clause of optimize_rc/4. It splits the first argument into [Car|Cdr] and
 * requires Car to wrap a term X in functor PRED_optimize_rc_4.s2. It then builds one chain of
 * goals that matches X against the second argument, commits with a cut and records the Key/Value
 * pair through assert_copts. The chain also extends the output list and recurses on Cdr. Inputs
 * come from engine registers areg1 to areg4 and cont, and any binding of an unbound input is
 * trailed.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$arith_equal_2;
import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_$plus_3;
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

final class PRED_optimize_rc_4_2 extends Operation
{
  final public Operation exec(Prolog engine)
  {
    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Term arg3 = engine.areg3;
    Term arg4 = engine.areg4;
    Operation cont = engine.cont;

    Term a1 = arg1.dereference();
    Term car;
    Term cdr;

    // A list is split directly, an unbound variable is bound to a fresh [Car|Cdr] so the clause
    // can still run, and any other term makes this clause fail.
    if(a1.isList()) {
      Term[] himotoki = { ((ListTerm) a1).car(), ((ListTerm) a1).cdr() };
      car = (Term) himotoki[0];
      cdr = (Term) himotoki[1];
    } else if(a1.isVariable()) {
      car = new VariableTerm(engine);
      cdr = new VariableTerm(engine);
      ((VariableTerm) a1).bind(new ListTerm(car, cdr), engine.trail);
    } else {
      return engine.fail();
    }

    Term X;
    Term car_1 = car.dereference();

    // Car must already be an s2 structure or be unbound, in which case it is bound to s2(X) with X
    // fresh.
    if(car_1.isStructure()) {
      if(!PRED_optimize_rc_4.s2.equals(((StructureTerm) car_1).functor()))
	return engine.fail();
      X = ((StructureTerm) car_1).args()[0];
    } else if(car_1.isVariable()) {
      X = new VariableTerm(engine);

      Term[] g1 = { X };

      ((VariableTerm) car_1).bind(new StructureTerm(PRED_optimize_rc_4.s2, g1),
      engine.trail);
    } else {
      return engine.fail();
    }
    // Captures the choice point current at clause entry so that the later cut can drop the
    // clause-3 alternative.
    Term autoVar5 = new VariableTerm(engine);
    if (!autoVar5.unify(new IntegerTerm(engine.B0), engine.trail))
      return engine.fail();

    VariableTerm Key = new VariableTerm(engine);
    VariableTerm Value = new VariableTerm(engine);
    VariableTerm B = new VariableTerm(engine);
    VariableTerm Q = new VariableTerm(engine);
    VariableTerm Var = new VariableTerm(engine);
    VariableTerm autoVar4 = new VariableTerm(engine);
    VariableTerm Errs = new VariableTerm(engine);

    Term[] g2 = { Key, Value };

    StructureTerm autoVar2 = new StructureTerm(PRED_optimize_rc_4.s4, g2);
    VariableTerm Sub = new VariableTerm(engine);
    VariableTerm Rest = new VariableTerm(engine);

    ListTerm autoVar1 = new ListTerm(Key, Rest);
    VariableTerm autoVar3 = new VariableTerm(engine);

    VariableTerm R = new VariableTerm(engine);
    VariableTerm Bs = new VariableTerm(engine);
    VariableTerm New = new VariableTerm(engine);
    VariableTerm H = new VariableTerm(engine);
    VariableTerm NewB = new VariableTerm(engine);

    Term[] g3 = { Key, Value };

    StructureTerm autoVar6 = new StructureTerm(PRED_optimize_rc_4.s10, g3);

    Term[] g4 = { autoVar6, PRED_optimize_rc_4.s11 };

    StructureTerm autoVar7 = new StructureTerm(PRED_optimize_rc_4.s9, g4);
    Term[] g5 = { autoVar7 };
    StructureTerm autoVar8 = new StructureTerm(PRED_optimize_rc_4.s8, g5);
    VariableTerm autoVar9 = new VariableTerm(engine);
    // NewB must start with s8(s9(s10(Key, Value), s11)), and its tail autoVar9 becomes the output
    // argument of the recursive call on Cdr.
    ListTerm autoVar10 = new ListTerm(autoVar8, autoVar9);
    // Goals are chained from the last one back to the first.
    Operation autoVar11 =
      new PRED_optimize_rc_4(cdr, arg2, autoVar9, arg4, cont);
    autoVar11 = new PRED_$unify_2(NewB, autoVar10, autoVar11);
    // gen_set receives Rest, which is X's arguments after its name taken from univ, along with New
    // and H. By then H is aliased to arg3 through the chained unifications from B to Bs, and the
    // call must end at NewB.
    autoVar11 = new PRED_gen_set_4(Rest, New, H, NewB, autoVar11);
    autoVar11 = new PRED_$unify_2(H, Bs, autoVar11);
    autoVar11 = new PRED_pl2am_append_3(R, PRED_optimize_rc_4.s7, New, autoVar11);
    autoVar11 = new PRED_$unify_2(Bs, autoVar3, autoVar11);
    autoVar11 = new PRED_range_reg_4(PRED_optimize_rc_4.si3, Value,
				     PRED_optimize_rc_4.s5, R, autoVar11);
    autoVar11 = new PRED_$unify_2(autoVar3, Sub, autoVar11);
    autoVar11 = new PRED_$univ_2(X, autoVar1, autoVar11);
    autoVar11 = new PRED_$unify_2(Sub, Errs, autoVar11);
    autoVar11 = new PRED_assert_copts_1(autoVar2, autoVar11);
    // The cut runs only after the arity test, so a mismatch still leaves clause 3 to try.
    autoVar11 = new PRED_$cut_1(autoVar5, autoVar11);
    autoVar11 = new PRED_$unify_2(Errs, Var, autoVar11);
    autoVar11 = new PRED_$arith_equal_2(autoVar4, Q, autoVar11);
    autoVar11 = new PRED_$plus_3(Value, PRED_optimize_rc_4.si3,
				 autoVar4, autoVar11);
    autoVar11 = new PRED_$unify_2(Var, B, autoVar11);
    autoVar11 = new PRED_functor_3(X, Key, Q, autoVar11);
    autoVar11 = new PRED_$unify_2(B, arg3, autoVar11);
    return
      new PRED_functor_3(arg2, Key, Value, autoVar11);
  }
}
