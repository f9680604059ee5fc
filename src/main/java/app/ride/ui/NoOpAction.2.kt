package app.ride.ui
