/*
 * Starts the clause chain. The three arguments and the continuation go into the engine registers,
 * and setB0 records the choice point level used for cuts. jtry3 then runs
 * $dummy_25_builtins$002Epl_3_1 with $dummy_25_builtins$002Epl_3_sub_1 saved as the alternative.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * The first element and the rest of a list of character codes, the element being -1 where the
 * list is empty.
 */
final
class PRED_$dummy_25_builtins$002Epl_3 extends Predicate.P3
{
  static final SymbolTerm s1 = SymbolTerm.intern("[]");
  static final IntegerTerm si2 = new IntegerTerm(-1);

  static final Operation $dummy_25_builtins$002Epl_3_sub_1 = new PRED_$dummy_25_builtins$002Epl_3_sub_1();
  static final Operation $dummy_25_builtins$002Epl_3_1 = new PRED_$dummy_25_builtins$002Epl_3_1();
  static final Operation $dummy_25_builtins$002Epl_3_2 = new PRED_$dummy_25_builtins$002Epl_3_2();

  public PRED_$dummy_25_builtins$002Epl_3(Term a1, Term a2, Term a3, Operation cont)
    {
      arg1 = a1;
      arg2 = a2;
      arg3 = a3;
      this.cont = cont;
    }

  public Operation exec(Prolog engine)
    {
      engine.areg1 = arg1;
      engine.areg2 = arg2;
      engine.areg3 = arg3;
      engine.cont = cont;
      // Comes before jtry3, so a cut back to engine.B0 in a clause also removes the choice point
      // that jtry3 creates.
      engine.setB0();
      return engine.jtry3($dummy_25_builtins$002Epl_3_1, $dummy_25_builtins$002Epl_3_sub_1);
    }
}
