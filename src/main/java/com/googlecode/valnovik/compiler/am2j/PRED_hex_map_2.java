/*
 * Relates a digit value to the character code that writes it in hexadecimal. The values 10 to 15
 * map to the codes 65 to 70 through clauses 1 to 6, and 0 to 9 map through the digit clause
 * hex_map_2_7. exec loads both arguments into the engine registers and dispatches on the type of
 * the first argument. Integers are indexed through intCases, and the other four non-variable cases
 * go straight to the digit clause. The static operations hold no state of their own, so every
 * branch reads its input from areg1, areg2 and cont.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.HashMap;

final class PRED_hex_map_2 extends Predicate.P2
{
	public PRED_hex_map_2(Term a1, Term a2, Operation cont)
	{
		arg1 = a1; arg2 = a2;
		this.cont = cont;
	}

	/**
	 * Clause k pairs the value 9 + k with the code 64 + k; for example, clause 1 matches 10 with
	 * 65 and clause 6 matches 15 with 70.
	 */
	static final IntegerTerm INT_10 = new IntegerTerm(10);

	static final IntegerTerm INT_65 = new IntegerTerm(65);

	static final IntegerTerm INT_11 = new IntegerTerm(11);

	static final IntegerTerm INT_66 = new IntegerTerm(66);

	static final IntegerTerm INT_12 = new IntegerTerm(12);

	static final IntegerTerm INT_67 = new IntegerTerm(67);

	static final IntegerTerm INT_13 = new IntegerTerm(13);

	static final IntegerTerm INT_68 = new IntegerTerm(68);

	static final IntegerTerm INT_14 = new IntegerTerm(14);

	static final IntegerTerm INT_69 = new IntegerTerm(69);

	static final IntegerTerm INT_15 = new IntegerTerm(15);

	static final IntegerTerm INT_70 = new IntegerTerm(70);

	/**
	 * Together with NINE, the inclusive range that the digit clause accepts.
	 */
	static final IntegerTerm ZERO = new IntegerTerm(0);

	static final IntegerTerm NINE = new IntegerTerm(9);

	/**
	 * Tail of the one-element code list that hex_map_2_7 builds.
	 */
	static final SymbolTerm NIL = SymbolTerm.intern("[]");

	/**
	 * Entry used when switch_on_term finds the first argument unbound.
	 */
	static final Operation hex_map_2_var   = new PRED_hex_map_2_var();
	static final Operation hex_map_2_var_1 = new PRED_hex_map_2_var_1();
	static final Operation hex_map_2_var_2 = new PRED_hex_map_2_var_2();
	static final Operation hex_map_2_var_3 = new PRED_hex_map_2_var_3();
	static final Operation hex_map_2_var_4 = new PRED_hex_map_2_var_4();
	static final Operation hex_map_2_var_5 = new PRED_hex_map_2_var_5();
	static final Operation hex_map_2_var_6 = new PRED_hex_map_2_var_6();

	static final Operation hex_map_2_int   = new PRED_hex_map_2_int();
	static final Operation hex_map_2_int_0 = new PRED_hex_map_2_int_0();
	static final Operation hex_map_2_int_0_1 = new PRED_hex_map_2_int_0_1();
	static final Operation hex_map_2_int_1 = new PRED_hex_map_2_int_1();
	static final Operation hex_map_2_int_1_1 = new PRED_hex_map_2_int_1_1();
	static final Operation hex_map_2_int_2 = new PRED_hex_map_2_int_2();
	static final Operation hex_map_2_int_2_1 = new PRED_hex_map_2_int_2_1();
	static final Operation hex_map_2_int_3 = new PRED_hex_map_2_int_3();
	static final Operation hex_map_2_int_3_1 = new PRED_hex_map_2_int_3_1();
	static final Operation hex_map_2_int_4 = new PRED_hex_map_2_int_4();
	static final Operation hex_map_2_int_4_1 = new PRED_hex_map_2_int_4_1();
	static final Operation hex_map_2_int_5 = new PRED_hex_map_2_int_5();
	static final Operation hex_map_2_int_5_1 = new PRED_hex_map_2_int_5_1();

	static final Operation hex_map_2_1     = new PRED_hex_map_2_1();
	static final Operation hex_map_2_2     = new PRED_hex_map_2_2();
	static final Operation hex_map_2_3     = new PRED_hex_map_2_3();
	static final Operation hex_map_2_4     = new PRED_hex_map_2_4();
	static final Operation hex_map_2_5     = new PRED_hex_map_2_5();
	static final Operation hex_map_2_6     = new PRED_hex_map_2_6();
	static final Operation hex_map_2_7     = new PRED_hex_map_2_7();

	
	/**
	 * Maps each key from 10 to 15 to its int_ operation. For 10, int_0 tries clause 1 and keeps
	 * the digit clause as the alternative. An integer that is not a key falls back to hex_map_2_7
	 * in PRED_hex_map_2_int.
	 */
	static final HashMap<Term, Operation> intCases = new HashMap<Term, Operation>(6);
	static
	{
		intCases.put(INT_10, hex_map_2_int_0);
		intCases.put(INT_11, hex_map_2_int_1);
		intCases.put(INT_12, hex_map_2_int_2);
		intCases.put(INT_13, hex_map_2_int_3);
		intCases.put(INT_14, hex_map_2_int_4);
		intCases.put(INT_15, hex_map_2_int_5);
	}
	
	@Override
	public Operation exec(Prolog engine)
	{
		engine.areg1 = arg1;
		engine.areg2 = arg2;
		engine.cont = cont;
		// Marks the choice-point level before any try, so that neckCut in a matching clause
		// discards the alternatives pushed after this point, such as the digit clause.
		engine.setB0();
		// The arguments are, in order, the targets for an unbound, integer, float, atom, list and
		// structure first argument.
		return engine.switch_on_term(hex_map_2_var, hex_map_2_int,
								hex_map_2_7, hex_map_2_7, hex_map_2_7, hex_map_2_7);
	}
}
