/*
 * Entry point for a one-argument test. The first clause accepts the atom end_of_file, and the
 * second accepts whatever match_type takes as a character. exec stores arg1 and the continuation,
 * calls setB0, and starts clause _1 through jtry1 with sub_1 as the alternative.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final 
class PRED_$dummy_29_builtins$002Epl_1 extends Predicate.P1
{


  static final SymbolTerm s1 = SymbolTerm.intern("end_of_file");
  static final SymbolTerm s2 = SymbolTerm.intern("character");
  static final Operation $dummy_29_builtins$002Epl_1_sub_1 = new PRED_$dummy_29_builtins$002Epl_1_sub_1();
  static final Operation $dummy_29_builtins$002Epl_1_1 = new PRED_$dummy_29_builtins$002Epl_1_1();
  static final Operation $dummy_29_builtins$002Epl_1_2 = new PRED_$dummy_29_builtins$002Epl_1_2();

  public PRED_$dummy_29_builtins$002Epl_1(Term arg1, Operation cont)
    {
      this.arg1 = arg1; this.cont = cont;
    }

  public Operation exec(Prolog engine)
    {
      engine.areg1 = arg1;
      engine.cont  = cont;

      engine.setB0();
      return engine.jtry1($dummy_29_builtins$002Epl_1_1, $dummy_29_builtins$002Epl_1_sub_1);
    }
}
