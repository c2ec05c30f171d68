/*
 * Entry point of a one-argument test that accepts the atoms end_of_file, '(', '[' and '{', or a
 * token structure with functor number/1, atom/1, var/2 or string/1. exec loads the argument and
 * the continuation into the engine registers, records the choice-point base, and lets
 * switch_on_term choose by the kind of the argument. A variable goes to the var chain, a symbol is
 * looked up in con, a structure is looked up in str by its functor, and the remaining kinds fail.
 * The clause classes read their expected symbols from the static fields here.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.HashMap;

final class PRED_$parse_tokens_is_starter_1 extends Predicate.P1
{
  public PRED_$parse_tokens_is_starter_1(Term a1, Operation cont)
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
		// The con and str targets dispatch through the hash tables below. The three fail_0 targets
		// reject the remaining kinds of argument without trying any clause.
		return engine.switch_on_term($parse_tokens_is_starter_1_var, fail_0,
			fail_0, $parse_tokens_is_starter_1_con, $parse_tokens_is_starter_1_str,
			fail_0);
	}

	/**
	 * Interned symbols give the hash tables and the equals checks in each clause the same key
	 * objects. For example, '(' found in con leads to clause 2, which compares against this same
	 * openParen.
	 */
	final static SymbolTerm endOfFile = SymbolTerm.intern("end_of_file"); 
	final static SymbolTerm openParen = SymbolTerm.intern("(");
  final static SymbolTerm openBracket = SymbolTerm.intern("[");
  final static SymbolTerm openBrace = SymbolTerm.intern("{"); 
  /**
   * Functor symbols carry an arity, so str is keyed by name and arity. Any number(X) matches the
   * number clause whatever X is.
   */
  final static SymbolTerm numberStructure = SymbolTerm.intern("number", 1);
  final static SymbolTerm atomStructure = SymbolTerm.intern("atom", 1);
  /**
   * The var token has arity 2, unlike the other three token functors, so only a two-argument var
   * structure finds this entry.
   */
  final static SymbolTerm varStructure = SymbolTerm.intern("var", 2);
  final static SymbolTerm stringStructure = SymbolTerm.intern("string", 1);
  
  final static Operation fail_0, $parse_tokens_is_starter_1_var,
			$parse_tokens_is_starter_1_var_1, $parse_tokens_is_starter_1_var_2,
			$parse_tokens_is_starter_1_var_3, $parse_tokens_is_starter_1_var_4,
			$parse_tokens_is_starter_1_var_5, $parse_tokens_is_starter_1_var_6,
			$parse_tokens_is_starter_1_var_7, $parse_tokens_is_starter_1_con,
			$parse_tokens_is_starter_1_str, $parse_tokens_is_starter_1_1,
			$parse_tokens_is_starter_1_2, $parse_tokens_is_starter_1_3,
			$parse_tokens_is_starter_1_4, $parse_tokens_is_starter_1_5,
			$parse_tokens_is_starter_1_6, $parse_tokens_is_starter_1_7,
			$parse_tokens_is_starter_1_8;
  /**
   * Each table is sized for the four entries put into it below. An argument whose key is missing
   * dispatches to fail_0.
   */
  final static HashMap<Term, Operation> con = new HashMap<Term, Operation>(4);
  final static HashMap<Term, Operation> str = new HashMap<Term, Operation>(4);
  
  /**
   * Each clause object is assigned before the put that stores it. put stores the reference the
   * field holds at that moment, so putting before the assignment would store null.
   */
  static
  {
  	fail_0 = Failure.FAIL_0;
  	$parse_tokens_is_starter_1_var = new PRED_$parse_tokens_is_starter_1_var();
  	$parse_tokens_is_starter_1_var_1 = new PRED_$parse_tokens_is_starter_1_var_1();
  	$parse_tokens_is_starter_1_var_2 = new PRED_$parse_tokens_is_starter_1_var_2();
  	$parse_tokens_is_starter_1_var_3 = new PRED_$parse_tokens_is_starter_1_var_3();
  	$parse_tokens_is_starter_1_var_4 = new PRED_$parse_tokens_is_starter_1_var_4();
  	$parse_tokens_is_starter_1_var_5 = new PRED_$parse_tokens_is_starter_1_var_5();
  	$parse_tokens_is_starter_1_var_6 = new PRED_$parse_tokens_is_starter_1_var_6();
  	$parse_tokens_is_starter_1_var_7 = new PRED_$parse_tokens_is_starter_1_var_7();
  	$parse_tokens_is_starter_1_con = new PRED_$parse_tokens_is_starter_1_con();
  	$parse_tokens_is_starter_1_str = new PRED_$parse_tokens_is_starter_1_str();
    
  	$parse_tokens_is_starter_1_1 = new PRED_$parse_tokens_is_starter_1_1();
    $parse_tokens_is_starter_1_2 = new PRED_$parse_tokens_is_starter_1_2();
    $parse_tokens_is_starter_1_3 = new PRED_$parse_tokens_is_starter_1_3();
    $parse_tokens_is_starter_1_4 = new PRED_$parse_tokens_is_starter_1_4();
    con.put(endOfFile, $parse_tokens_is_starter_1_1);
    con.put(openParen, $parse_tokens_is_starter_1_2);
    con.put(openBracket, $parse_tokens_is_starter_1_3);
    con.put(openBrace, $parse_tokens_is_starter_1_4);
    
    $parse_tokens_is_starter_1_5 = new PRED_$parse_tokens_is_starter_1_5();
    $parse_tokens_is_starter_1_6 = new PRED_$parse_tokens_is_starter_1_6();
    $parse_tokens_is_starter_1_7 = new PRED_$parse_tokens_is_starter_1_7();
    $parse_tokens_is_starter_1_8 = new PRED_$parse_tokens_is_starter_1_8();
    str.put(numberStructure, $parse_tokens_is_starter_1_5);
    str.put(atomStructure, $parse_tokens_is_starter_1_6);
    str.put(varStructure, $parse_tokens_is_starter_1_7);
    str.put(stringStructure, $parse_tokens_is_starter_1_8);
  }
}
