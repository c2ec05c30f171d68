/*
 * Entry point of a three-argument predicate that takes token A1, token list A2 and remainder A3
 * and tries two clauses in turn. The constructor stores the arguments and the continuation. exec
 * copies them into the engine's argument registers, records the choice-point base with setB0, and
 * passes the first-clause operation and the sub_1 operation to jtry3. The static symbols and the
 * shared list are read by the clause classes, so they are kept here.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_$parse_tokens_expect_3 extends Predicate.P3 {
  public PRED_$parse_tokens_expect_3(Term a1, Term a2, Term a3,	Operation cont)
	{
		arg1 = a1; arg2 = a2; arg3 = a3;
		this.cont = cont;
	}

	@Override
	public Operation exec(Prolog engine)
	{
		engine.areg1 = arg1;
		engine.areg2 = arg2;
		engine.areg3 = arg3;
		engine.cont = cont;
		// setB0 must run before jtry3, because the first clause reads engine.B0 to know how far
		// its cut reaches.
		engine.setB0();
		return engine.jtry3($parse_tokens_expect_3_1, $parse_tokens_expect_3_sub_1);
  }

  final static SymbolTerm expected = SymbolTerm.intern("expected");
  final static SymbolTerm emptyList = SymbolTerm.intern("[]");
  /**
   * Shared one-element list [expected], so the error clause can build [A1, expected] by putting A1
   * in front of it instead of building a new tail each time.
   */
  final static ListTerm expectedList = new ListTerm(expected, emptyList);
	final static Operation $parse_tokens_expect_3_sub_1;
  final static Operation $parse_tokens_expect_3_1;
  final static Operation $parse_tokens_expect_3_2;
  
  static
  {
  	$parse_tokens_expect_3_sub_1 = new PRED_$parse_tokens_expect_3_sub_1();
    $parse_tokens_expect_3_1 = new PRED_$parse_tokens_expect_3_1();
    $parse_tokens_expect_3_2 = new PRED_$parse_tokens_expect_3_2();
  }
}
