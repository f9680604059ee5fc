package app.renvonix
