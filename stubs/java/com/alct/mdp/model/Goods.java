package com.alct.mdp.model;

/** Stand-in for Goods (com.alct.mdp.model, ALCT MDP SDK): a goods line of a sign report (the app passes none). Written for this project from its callers. */
public class Goods {
}
