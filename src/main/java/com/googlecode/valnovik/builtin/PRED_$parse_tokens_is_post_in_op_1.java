/*
 * Entry point of a one-argument test that succeeds for the comma atom, for the bar atom, or for a
 * structure atom(Op) whose Op has an operator declaration with a type accepted by post_in_type.
 * exec loads the argument and the continuation into registers, records the choice-point base, and
 * lets switch_on_term pick a path by the kind of the argument. Clause objects, symbols and the
 * hash table are static and shared by the clause classes.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.HashMap;

final class PRED_$parse_tokens_is_post_in_op_1 extends Predicate.P1
{
	public PRED_$parse_tokens_is_post_in_op_1(Term a1, Operation cont)
	{
		arg1 = a1;
		this.cont = cont;
	}

	@Override
  public Operation exec(Prolog engine)
	{
		engine.areg1 = arg1;
		engine.cont = cont;
		engine.setB0();
		// Only the variable, symbol and structure targets reach clauses. The other three go
		// straight to fail_0. A structure goes directly to clause 3, because clauses 1 and 2 match
		// only atoms.
		return engine.switch_on_term($parse_tokens_is_post_in_op_1_var,
				fail_0, fail_0, $parse_tokens_is_post_in_op_1_con,
				$parse_tokens_is_post_in_op_1_3, fail_0);
	}

	final static SymbolTerm comma = SymbolTerm.intern(",");
  final static SymbolTerm bar = SymbolTerm.intern("|");
  final static SymbolTerm atomStructure = SymbolTerm.intern("atom", 1);
  final static Operation fail_0;
	final static Operation $parse_tokens_is_post_in_op_1_var;
  final static Operation $parse_tokens_is_post_in_op_1_var_1;
  final static Operation $parse_tokens_is_post_in_op_1_var_2;
  final static Operation $parse_tokens_is_post_in_op_1_con;
  final static Operation $parse_tokens_is_post_in_op_1_1;
  final static Operation $parse_tokens_is_post_in_op_1_2;
  /**
   * Maps each constant to its clause so that switch_on_hash can jump straight to the comma or bar
   * clause. A symbol that is not a key falls through to fail_0.
   */
  final static HashMap<Term, Operation> con = new HashMap<Term, Operation>(2);
  final static Operation $parse_tokens_is_post_in_op_1_3;
  static
  {
  	fail_0 = Failure.FAIL_0;
  	// The objects are stateless and are created once. They read their inputs from the engine
  	// registers on each call.
  	$parse_tokens_is_post_in_op_1_var = new PRED_$parse_tokens_is_post_in_op_1_var();
    $parse_tokens_is_post_in_op_1_var_1 = new PRED_$parse_tokens_is_post_in_op_1_var_1();
    $parse_tokens_is_post_in_op_1_var_2 = new PRED_$parse_tokens_is_post_in_op_1_var_2();
    $parse_tokens_is_post_in_op_1_con = new PRED_$parse_tokens_is_post_in_op_1_con();
    
    $parse_tokens_is_post_in_op_1_1 = new PRED_$parse_tokens_is_post_in_op_1_1();
    $parse_tokens_is_post_in_op_1_2 = new PRED_$parse_tokens_is_post_in_op_1_2();
    // The keys are the same interned symbols that clauses 1 and 2 compare against, so a table hit
    // and the clause check agree.
    con.put(comma, $parse_tokens_is_post_in_op_1_1);
    con.put(bar, $parse_tokens_is_post_in_op_1_2);
    
    $parse_tokens_is_post_in_op_1_3 = new PRED_$parse_tokens_is_post_in_op_1_3();
  }
}
